/*
 * Runs the home screen. On creation it loads ads, asks the Play in-app review API for a review
 * flow, sets up the navigation drawer with parallax, shadow and depth settings, writes default
 * preferences once, and binds tiles that open the photo, key-icon, language, theme and setting
 * screens. The AdManager built here is shared by the tile handlers and by onResume and onDestroy,
 * which each check it for null first. The one preferences editor is reused for the first-run
 * defaults and for the picked background URI in onActivityResult.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import ads.AdManager;

public class MainPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Both fields are assigned in onCreate, so onActivityResult relies on onCreate having already
     * run on this instance.
     */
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
        // Falls back to the activity itself when the application context is null, so the review
        // manager always gets a non-null context.
        Context reviewContext = applicationContext == null ? this : applicationContext;
        // Declared final so the anonymous review listener below can call launchReviewFlow on the
        // same manager that made the request.
        final ReviewManager manager = ReviewManagerFactory.create(reviewContext);
        // With no usable store client, the request completes with an error. The listener below
        // still runs but skips the flow, because the task did not succeed.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        OnCompleteListener<ReviewInfo> reviewListener = new OnCompleteListener<ReviewInfo>() {
            @Override
            public final void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Activity activity = MainPage.this;
                    Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                    // The flow's outcome is dropped.
                    EmptyCompleteListener completeListener = new EmptyCompleteListener();
                    flow.addOnCompleteListener(completeListener);
                }
            }
        };
        request.addOnCompleteListener(reviewListener);

        LinearLayout rate = (LinearLayout)findViewById(R.id.ratingbarrr);
            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the store details address by appending this app's package name, so
                    // the link follows whatever package the build installs under.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() ));
                            startActivity(intent);
                   }
            });

        //navigation
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        AdvanceDrawerLayout drawer = (AdvanceDrawerLayout)findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer; as a drawer listener it
        // also tracks opens and closes.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.screens_navigation_drawer_open, R.string.screens_navigation_drawer_close);
        drawer.addDrawerListener(actionBarDrawerToggle);

        // Sync the toggle with the current state of the start drawer
        actionBarDrawerToggle.syncState();

        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //applied parallax effect
        int parallaxGravity = drawer.absoluteGravity(Gravity.START);
        AdvanceDrawerLayout.DrawerSetting parallaxSetting;
        // The three effect blocks each get or create the DrawerSetting stored under the absolute
        // START gravity. All three compute the same key, so they edit one shared object, and the
        // get-or-create guard keeps a later block from replacing the values an earlier block
        // wrote.
        if (!drawer.drawerSettings.containsKey(parallaxGravity)) {
            parallaxSetting = drawer.new DrawerSetting();
            drawer.drawerSettings.put(parallaxGravity, parallaxSetting);
        } else {
            parallaxSetting = drawer.drawerSettings.get(parallaxGravity);
        }
        // Written onto the shared setting; the shadow and depth blocks below add their values to
        // this same object.
        parallaxSetting.parallax = 0.9f;
        drawer.setStatusBarBackground(null);
        drawer.setSystemUiVisibility(0);
        // The depth block sets b and d to these same values again, so reordering the blocks does
        // not change the result.
        parallaxSetting.b = 0;
        parallaxSetting.d = 0.0f;

        //applied shadow effect
        int shadowGravity = drawer.absoluteGravity(Gravity.START);
        AdvanceDrawerLayout.DrawerSetting shadowSetting;
        if (!drawer.drawerSettings.containsKey(shadowGravity)) {
            shadowSetting = drawer.new DrawerSetting();
            drawer.drawerSettings.put(shadowGravity, shadowSetting);
        } else {
            shadowSetting = drawer.drawerSettings.get(shadowGravity);
        }
        shadowSetting.shadow = 35f;

        //applied depth effect
        int depthGravity = drawer.absoluteGravity(Gravity.START);
        AdvanceDrawerLayout.DrawerSetting depthSetting;
        if (!drawer.drawerSettings.containsKey(depthGravity)) {
            depthSetting = drawer.new DrawerSetting();
            drawer.drawerSettings.put(depthGravity, depthSetting);
        } else {
            depthSetting = drawer.drawerSettings.get(depthGravity);
        }
        depthSetting.b = 0;
        depthSetting.d = 0.0f;
        // After this line the one START setting holds parallax 0.9, shadow 35 and depth 20
        // together.
        depthSetting.depth = 20f;

        settingLayout = findViewById(R.id.cl_setting);
        themeLayout = findViewById(R.id.cl_theme);
        backgroundLayout = findViewById(R.id.cl_background);
        keyboardBackgroundLayout = findViewById(R.id.cl_keyboard_background_store);
        languageLayout = findViewById(R.id.cl_language);

        //shared
        preferences = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        editor = preferences.edit();

        // A missing first_home key reads as false, so the defaults are written only on first
        // launch; later launches keep whatever the user has changed. Code that reads these values
        // must use the exact key strings written here.
        if (!preferences.getBoolean("first_home", false)) {

            editor.putBoolean("viberation", false);
            editor.putBoolean("sound", false);
            editor.putBoolean("preview", true);
            editor.putBoolean("first_home", true);
            // commit writes synchronously, so the defaults are stored before any tile can open
            // another screen.
            editor.commit();

        }

       // Photo, KeyIcon and Theme open through adManager.openActivity when it exists.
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
                Intent intent = new Intent(MainPage.this, KeyIcon.class);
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

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns false for every item, so choosing a drawer entry does nothing here and the entry
        // is not shown as selected.
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is handled. It stores the
        // picked URI and resets theme_bg to 0.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {

            // The URI is stored as its string form, so readers must parse it back with Uri.parse.
            editor.putString("bg_uri", data.getData().toString());
            editor.putInt("theme_bg", 0);
            editor.commit();

        }
    }

    @Override
    public final void onBackPressed() {
        // Calls finish without super, so Back always closes this screen directly.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases ad resources when the screen is destroyed; the null check matches the pattern
        // used in the other lifecycle callbacks.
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
