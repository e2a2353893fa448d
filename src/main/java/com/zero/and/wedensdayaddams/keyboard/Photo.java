/*
 * Shows the two-page photo picker. onCreate binds preferences and the back button, then after a
 * 200 ms delay looks up the tab views and attaches a TwoPageAdapter to the ViewPager. It then
 * swaps the progress bar for the content and passes this activity to the page-change and tab click
 * listeners. The static instance field set in onCreate is what ensureAppFolder reads to find the
 * app name. When permission request 1 is granted, that method creates a folder under external
 * storage. A hint toast is shown once, tracked by first_time_permission in the shared
 * photo_keyboard preferences.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.keyboard.listeners.TabFirstClickListener;
import app.keyboard.listeners.TabPageChangeListener;
import app.keyboard.listeners.TabSecondClickListener;
import app.keyboard.listeners.TwoPageAdapter;

import util.ActivityLauncher;

@SuppressLint("WrongConstant")
public class Photo  extends AppCompatActivity{

        public SharedPreferences preferences;
        public SharedPreferences.Editor editor;
        public ProgressBar progressBar;
        /**
         * Static reference to the most recently created Photo, assigned in onCreate and read by
         * ensureAppFolder.
         */
        public static Photo instance;
        public ViewPager pager;
        public ImageView firstImageView, secondImageView;
        public TextView firstTitle, secondTitle;
        public RelativeLayout rootLayout, portraitLayout, landscapeLayout;
        public AdManager adManager;

        /**
         * Requires instance to be non-null, meaning some Photo must have run onCreate, because the
         * app name is read through its resources. It also writes ActivityLauncher.appName as a
         * side effect.
         */
        public static void ensureAppFolder() {

            String baseDir = Environment.getExternalStorageDirectory().toString();

            ActivityLauncher.appName = instance.getResources().getString(R.string.app_name);
            // For an app name "Keys" the folder path becomes the external storage root followed by
            // "/Keys".
            String path = baseDir + "/" + ActivityLauncher.appName;
            File mFolder = new File(path);
            if (!mFolder.exists()) {
                mFolder.mkdirs(); // create folder

            }
        }


        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_photo);

            adManager = new AdManager(this);
            rootLayout = (RelativeLayout) findViewById(R.id.loutall);
            progressBar = (ProgressBar) findViewById(R.id.progressnar);

            //shared
            preferences = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
            editor = preferences.edit();

            // Set before any permission result can arrive, so ensureAppFolder finds a live
            // instance when called from onRequestPermissionsResult.
            instance = this;

            ImageView back = (ImageView) findViewById(R.id.iv_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // A Handler created with no argument uses the current thread's looper, here the main
            // thread, so the runnable touches views safely about 200 ms later. Until then pager,
            // the titles, the image views and both tab layouts stay null.
            Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                public void run () {

                    portraitLayout = (RelativeLayout) findViewById(R.id.rel_port);
                    landscapeLayout = (RelativeLayout) findViewById(R.id.rel_land);
                    firstTitle = (TextView) findViewById(R.id.t1);
                    secondTitle = (TextView) findViewById(R.id.tv2);
                    firstImageView = (ImageView) findViewById(R.id.iv1);
                    secondImageView = (ImageView) findViewById(R.id.iv2);
                    pager = (ViewPager) findViewById(R.id.pager);

                    TwoPageAdapter twoPageAdapter = new TwoPageAdapter(getSupportFragmentManager());
                    pager.setAdapter(twoPageAdapter);

                    // The progress bar is hidden and the content shown only after the adapter is
                    // attached, so the pager is never visible empty.
                    progressBar.setVisibility(View.GONE);
                    rootLayout.setVisibility(View.VISIBLE);

                    pager.setCurrentItem(0);
                    // The page-change and tab click listeners all receive this activity, which is
                    // how they reach the fields filled in above.
                    pager.setOnPageChangeListener(new TabPageChangeListener(Photo.this));

                    portraitLayout.setOnClickListener(new TabFirstClickListener(Photo.this));

                    landscapeLayout.setOnClickListener(new TabSecondClickListener(Photo.this));
                }
            }, 200);

    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; any other code falls out of the switch and does nothing.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    ensureAppFolder();
                     // The flag stays true once written, so the hint toast appears only after the
                     // first granted request.
                     if (!preferences.getBoolean("first_time_permission", false)) {

                        editor.putBoolean("first_time_permission", true);
                        editor.commit();
                        Toast.makeText(getApplicationContext(), "Now Choose Image From Gallery", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Please Allow Permission to Set Photo on Keyboard", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
    public static Uri tempImageUri;
    public static Uri lastImageUri;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases ad resources when the screen is destroyed.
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
