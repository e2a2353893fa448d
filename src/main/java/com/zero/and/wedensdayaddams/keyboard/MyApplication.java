/*
 * Starts the Mobile Ads SDK when the app process is created, by driving the settings object
 * returned by s2_2.a(). A check under the lock on its a field returns early if c or d is already
 * set, and otherwise sets c. This means a repeated call stops at that check. Under the lock on e
 * it makes a series of calls on f, logging any RemoteException instead of throwing. It then runs
 * the final step on one of two executors or on the calling thread, depending on two flags.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import g4.m3_2;
import g4.p2_2;
import g4.q2_2;
import g4.r2_2;
import g4.r_2;
import g4.s2_2;

import j5.ca0;
import j5.j10;
import j5.nr;
import j5.u90;
import j5.ws;

import y3.n;

public class MyApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        // Mobile Ads initialization
        s2_2 settingManager = s2_2.a();
        // c is set while the lock is still held, so two concurrent callers cannot both get past
        // this check.
        synchronized (settingManager.a) {
            if (settingManager.c || settingManager.d) {
                return;
            }
            settingManager.c = true;
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (settingManager.e) {
            try {
                settingManager.d(context);
                settingManager.f.K3(new r2_2(settingManager));
                settingManager.f.j4(new j10());
                n configuration = settingManager.g;
                // The configuration is sent only when a or b differs from -1; with both at -1 the
                // call is skipped.
                if (configuration.a != -1 || configuration.b != -1) {
                    try {
                        settingManager.f.j3(new m3_2(configuration));
                    } catch (RemoteException e) {
                        ca0.e("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                ca0.h("MobileAdsSettingManager initialization failed", e);
            }
            nr.b(context);
            // Both branches also need r_2.d.c.a(nr.p8) to be true. Otherwise c(context) runs
            // directly and onCreate returns only after it does.
            if ((Boolean) ws.a.d() && (Boolean) r_2.d.c.a(nr.p8)) {
                ca0.b("Initializing on bg thread");
                u90.a.execute(new p2_2(settingManager, context));
            } else if ((Boolean) ws.b.d() && (Boolean) r_2.d.c.a(nr.p8)) {
                u90.b.execute(new q2_2(settingManager, context));
            } else {
                ca0.b("Initializing on calling thread");
                settingManager.c(context);
            }
        }
    }
}
