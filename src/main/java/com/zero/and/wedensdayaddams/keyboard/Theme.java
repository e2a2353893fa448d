/*
 * Lists ten bundled background images. backgroundIds is filled with mipmap bg1 through bg10 in
 * order, wrapped in a ThemeAdapter built on the application context, and shown in the ListView.
 * The back icon finishes the screen. The adapter sits in a static field, so it can be reached
 * without this activity instance, and each onCreate replaces it.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import adapters.ThemeAdapter;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Theme extends AppCompatActivity {

    public ImageView backImage;
    public ListView themeListView;
    public AdManager adManager;
    public ArrayList<Integer> backgroundIds;
    /**
     * Static, so it holds the adapter from the latest onCreate even after that activity is
     * destroyed.
     */
    public static ThemeAdapter themeAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_theme);

        adManager = new AdManager(this);

        backImage = (ImageView) findViewById(R.id.iv_back);
        themeListView = (ListView) findViewById(R.id.lv_theme);

        backgroundIds = new ArrayList<>();
        backgroundIds.clear();
        // The order added here is the adapter's order, so list position 0 is bg1 and position 9 is
        // bg10.
        backgroundIds.add(R.mipmap.bg1);
        backgroundIds.add(R.mipmap.bg2);
        backgroundIds.add(R.mipmap.bg3);
        backgroundIds.add(R.mipmap.bg4);
        backgroundIds.add(R.mipmap.bg5);
        backgroundIds.add(R.mipmap.bg6);
        backgroundIds.add(R.mipmap.bg7);
        backgroundIds.add(R.mipmap.bg8);
        backgroundIds.add(R.mipmap.bg9);
        backgroundIds.add(R.mipmap.bg10);

        // Built on the application context rather than the activity, so the adapter holds no
        // reference to this screen.
        themeAdapter = new ThemeAdapter(getApplicationContext(), backgroundIds);
        themeListView.setAdapter(themeAdapter);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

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
