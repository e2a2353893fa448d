package com.zero.and.wedensdayaddams.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import ads.AdManager;

import e.c_2;
import e.i_2;

import h7.d_2;
import h7.e_2;
import h7.g_2;

import k7.j_2;
import k7.m_2;
import k7.n;

import s3.f_2;

/**
 * Home screen. On each creation it starts ads, requests an in-app review, sets up the drawer,
 * seeds default preferences on first launch and wires the tiles to their screens.
 */
public class MainPage extends i_2 implements NavigationView.OnNavigationItemSelectedListener
{
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public ConstraintLayout backgroundLayout, keyboardBackgroundLayout,languageLayout,themeLayout,settingLayout;

    public AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_page__main);

        adManager = new AdManager(this);
        adManager.load();

        // In-app review request
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when no application context is available, so the
        // review service always gets a non-null context.
        Context reviewContext = applicationContext == null ? this : applicationContext;
        final e_2 manager = new e_2(new g_2(reviewContext));
        g_2 reviewService = manager.a;
        f_2 logger = g_2.c;
        logger.h("requestInAppReview (%s)", reviewService.b);
        n request;
        // With no usable store client, the request completes at once with an error. The listener
        // below still runs but skips the flow, because the task did not succeed.
        if (reviewService.a == null) {
            logger.f("Play Store app is either not installed or not the official version");
            h7.a_2 error = new h7.a_2();
            request = new n<>();
            // Completion happens under the lock; completing the same task twice throws
            // IllegalStateException.
            synchronized (request.a) {
                if (request.c) {
                    throw new IllegalStateException("Task is already complete");
                }
                request.c = true;
                request.e = error;
            }
            // Listeners are notified only after the lock is released.
            request.b.b(request);
        } else {
            j_2 requestSource = new j_2();
            reviewService.a.b(new c7.j_2(reviewService, requestSource, requestSource, 1), requestSource);
            request = requestSource.a;
        }
        // Runs when the review request finishes. A failed request is ignored silently, so the user
        // never sees an error.
        k7.a_2 reviewListener = new k7.a_2<ReviewInfo>() {
            @Override
            public final void b(n task) {
                if (task.b()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = (ReviewInfo) task.a();
                    Activity activity = MainPage.this;
                    n flow;
                    // When reviewInfo.b() is true, no activity is started and the flow completes
                    // straight away with a null result.
                    if (reviewInfo.b()) {
                        flow = new n<>();
                        synchronized (flow.a) {
                            if (flow.c) {
                                throw new IllegalStateException("Task is already complete");
                            }
                            flow.c = true;
                            flow.d = null;
                        }
                        flow.b.b(flow);
                    } else {
                        // Otherwise the confirmation intent is shown through the wrapper activity.
                        // The current system UI visibility travels with it, and the result
                        // receiver completes flowSource.
                        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewInfo.a());
                        intent.putExtra("window_flags",
                                activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        j_2 flowSource = new j_2();
                        intent.putExtra("result_receiver", new d_2(manager.b, flowSource));
                        activity.startActivity(intent);
                        flow = flowSource.a;
                    }
                    // The flow's outcome is dropped in both branches.
                    EmptyCompleteListener completeListener = new EmptyCompleteListener();
                    m_2 flowExecutor = k7.e_2.a;
                    flow.b.a(new k7.f_2(flowExecutor, completeListener));
                    flow.c();
                }
            }
        };
        m_2 requestExecutor = k7.e_2.a;
        request.b.a(new k7.f_2(requestExecutor, reviewListener));
        request.c();

        LinearLayout rate = (LinearLayout)findViewById(R.id.ratingbarrr);
            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() ));
                            startActivity(intent);
                   }
            });

        //navigation
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        r().v(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        AdvanceDrawerLayout drawer = (AdvanceDrawerLayout)findViewById(R.id.drawer_layout);
        c_2 actionBarDrawerToggle = new c_2(this, drawer, toolbar);
        drawer.a(actionBarDrawerToggle);

        // Sync the toggle with the current state of the start drawer
        View startDrawer = actionBarDrawerToggle.b.f(8388611);
        // 8388611 is Gravity.START. The toggle is set to 1.0 when t0.a_2.o holds for the start
        // drawer and to 0.0 otherwise; a missing drawer counts as false.
        actionBarDrawerToggle.e((startDrawer != null ? t0.a_2.o(startDrawer) : false) ? 1.0F : 0.0F);
        View drawerView = actionBarDrawerToggle.b.f(8388611);
        // Uses the same check as above to choose between the e and d descriptions.
        int descriptionRes = (drawerView != null ? t0.a_2.o(drawerView) : false) ? actionBarDrawerToggle.e : actionBarDrawerToggle.d;
        // Logged at most once per toggle, because f is set right after.
        if (!actionBarDrawerToggle.f && !actionBarDrawerToggle.a.b()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.f = true;
        }
        actionBarDrawerToggle.a.a(actionBarDrawerToggle.c, descriptionRes);

        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //applied parallax effect
        int parallaxGravity = drawer.y(8388611);
        AdvanceDrawerLayout.a_2 parallaxSetting;
        if (!drawer.Q.containsKey(parallaxGravity)) {
            parallaxSetting = drawer.new a_2();
            drawer.Q.put(parallaxGravity, parallaxSetting);
        } else {
            parallaxSetting = drawer.Q.get(parallaxGravity);
        }
        // The depth block further down sets b and d again on this same object, so changing b or d
        // only here has no effect.
        parallaxSetting.a = 0.9f;
        drawer.setStatusBarBackground(null);
        drawer.setSystemUiVisibility(0);
        parallaxSetting.b = 0;
        parallaxSetting.d = 0.0f;

        //applied shadow effect
        int shadowGravity = drawer.y(8388611);
        AdvanceDrawerLayout.a_2 shadowSetting;
        if (!drawer.Q.containsKey(shadowGravity)) {
            shadowSetting = drawer.new a_2();
            drawer.Q.put(shadowGravity, shadowSetting);
        } else {
            shadowSetting = drawer.Q.get(shadowGravity);
        }
        shadowSetting.e = 35f;

        //applied depth effect
        int depthGravity = drawer.y(8388611);
        AdvanceDrawerLayout.a_2 depthSetting;
        if (!drawer.Q.containsKey(depthGravity)) {
            depthSetting = drawer.new a_2();
            drawer.Q.put(depthGravity, depthSetting);
        } else {
            depthSetting = drawer.Q.get(depthGravity);
        }
        depthSetting.b = 0;
        depthSetting.d = 0.0f;
        depthSetting.c = 20f;

        settingLayout = findViewById(R.id.cl_setting);
        themeLayout = findViewById(R.id.cl_theme);
        backgroundLayout = findViewById(R.id.cl_background);
        keyboardBackgroundLayout = findViewById(R.id.cl_keyboard_background_store);
        languageLayout = findViewById(R.id.cl_language);

        //shared
        preferences = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        editor = preferences.edit();

        // Defaults are seeded only once. first_home stays true afterwards, so later launches keep
        // the user's choices. Keys must match their readers exactly, spelling included.
        if (!preferences.getBoolean("first_home", false)) {

            editor.putBoolean("viberation", false);
            editor.putBoolean("sound", false);
            editor.putBoolean("preview", true);
            editor.putBoolean("first_home", true);
            editor.commit();

        }

       // Photo, Backgroundstore and Theme open through adManager.openActivity when it exists.
       // Languages and KeyboardSetting open directly.
       backgroundLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(MainPage.this, Photo.class);
               if (adManager != null) {
                   adManager.openActivity(intent);
               } else {
                   startActivity(intent);
               }
            }
        });

        keyboardBackgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainPage.this, Backgroundstore.class);
                if (adManager != null) {
                    adManager.openActivity(intent);
                } else {
                    startActivity(intent);
                }
            }
        });

        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainPage.this, Languages.class);
                startActivity(intent);
            }
        });

        themeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainPage.this, Theme.class);
                if (adManager != null) {
                    adManager.openActivity(intent);
                } else {
                    startActivity(intent);
                }
            }
        });

        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainPage.this, KeyboardSetting.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Returning false means the tapped item is not shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK (-1) and non-null data is handled. It stores the
        // picked URI and resets theme_bg to 0.
        if (requestCode == 1 && resultCode ==-1 && data != null) {

            editor.putString("bg_uri", data.getData().toString());
            editor.putInt("theme_bg", 0);
            editor.commit();

        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            adManager.destroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
    }
}
