/*
 * Decides the first screen at launch. It reads the system's enabled and default input method
 * settings. It opens EnableActivity unless this keyboard's package name appears in both, and
 * otherwise opens MainPage. It then finishes so Back never returns to the splash.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    private boolean isKeyboardEnable() {
        // A null or empty setting counts as not enabled. Otherwise the check is a plain substring
        // match on the package name, so any entry containing it passes.
        String enabledList = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        if (TextUtils.isEmpty(enabledList)) {
            return false;
        }
        return enabledList.contains("com.zero.and.wedensdayaddams.keyboard");
    }

    private boolean isKeyboardDefault() {
        // Same substring test as above, applied to the default input method setting instead of the
        // enabled list.
        String enabledList = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (TextUtils.isEmpty(enabledList)) {
            return false;
        }
        return enabledList.contains("com.zero.and.wedensdayaddams.keyboard");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Both failing cases open the same EnableActivity, so the enable and default checks lead
        // to one setup screen.
        if (!isKeyboardEnable()) {
            startActivity(new Intent(SplashActivity.this, EnableActivity.class));
        } else if (!isKeyboardDefault()) {
            startActivity(new Intent(SplashActivity.this, EnableActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, MainPage.class));
        }
        finish();
    }
}
