/*
 * Main settings screen for the keyboard: it reads and writes the shared "photo_keyboard"
 * preferences and launches other screens and outside apps. onCreate binds every row and reads the
 * stored text color and three boolean flags to set the starting look. It then attaches click
 * listeners: each toggle row flips its flag, commits it at once and shows the new value on its
 * switch. The feedback, share, rate and policy rows hand off to other apps through intents, while
 * the key icon and modification rows open KeyIcon and Photo. An AdManager is created in onCreate
 * and is resumed and destroyed along with the activity.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import base.BaseActivity;

import colorpicker.ColorDialogBuilder;
import colorpicker.ColorPickerOkListener;
import holder.ColorPickerHolder;
import renderer.ColorRenderer;
import androidx.core.content.ContextCompat;
import app.keyboard.listeners.EmptyDialogClickListener;
import app.keyboard.listeners.TextColorPickerListener;
import ads.AdManager;

public class KeyboardSetting extends BaseActivity {
    /**
     * Each row layout is the click target; the switches inside the toggle rows only show state.
     */
    public LinearLayout keyColorLayout, keyIconLayout, vibrationLayout, soundLayout, previewLayout,
            modificationLayout,rateLayout,shareLayout,feedbackLayout,policyLayout;
    public ImageView colorPreview;
    public Switch vibrationSwitch, soundSwitch, previewSwitch;
    public SharedPreferences preferences;
    /**
     * Created once in onCreate and shared by every listener; each toggle commits right away, so a
     * changed flag is kept even if the screen closes straight after.
     */
    public SharedPreferences.Editor prefsEditor;
    public ImageView backButton;
    public AdManager adManager;

    @Override
    public final void onBackPressed() {
        // Unlike the other screens, this one calls finish() without super.onBackPressed(), so any
        // back handling in BaseActivity is skipped.
        finish();
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. When that result is RESULT_OK and carries a data Intent,
        // its URI is stored as "bg_uri" and "theme_bg" is set to 0 in the same commit, so both
        // change together.
        if (requestCode == 1) {
            Uri uri = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    uri = data.getData();
                    prefsEditor.putString("bg_uri",uri.toString());
                    prefsEditor.putInt("theme_bg",0);
                    prefsEditor.commit();
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_settind);

        adManager = new AdManager(this);

        keyColorLayout = (LinearLayout) findViewById(R.id.key_color);
        keyIconLayout = (LinearLayout) findViewById(R.id.key_icon);
        vibrationLayout = (LinearLayout) findViewById(R.id.rl_key_viberation);
        soundLayout = (LinearLayout) findViewById(R.id.rl_key_sound);
        previewLayout = (LinearLayout) findViewById(R.id.rl_key_preview);
        colorPreview = (ImageView) findViewById(R.id.iv_key_color);
        vibrationSwitch = (Switch) findViewById(R.id.viberation);
        soundSwitch = (Switch) findViewById(R.id.sound);
        previewSwitch = (Switch) findViewById(R.id.preview);
        modificationLayout = (LinearLayout) findViewById(R.id.ll_modification_layout);
        backButton = (ImageView) findViewById(R.id.iv_back);
        // Same file name and mode as HotKeys, so both screens share the same values.
        preferences = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        prefsEditor = preferences.edit();

        feedbackLayout=(LinearLayout)findViewById(R.id.ll_feedback);
        shareLayout=(LinearLayout)findViewById(R.id.ll_share_app);
        rateLayout=(LinearLayout)findViewById(R.id.ll_rate_setting);
        policyLayout=(LinearLayout)findViewById(R.id.ll_policy);

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with a mailto URI opens a new message in a mail app, addressed to
                // the fixed feedback address.
                Intent feedbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:feedback@keyboard.example"));
                startActivity(feedbackIntent);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                // The shared text ends with a store page address built from this app's package
                // name at run time, so it follows whatever package the app is installed under.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Let me Recommend you this application \n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                sendIntent.setType("text/plain");
                // createChooser shows the system picker every time instead of going to a
                // remembered default app.
                startActivity(Intent.createChooser(sendIntent, "Share Using"));
            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                startActivity(intent);
            }
        });
        policyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The policy address comes from the string resource privacy_policy_link, so it can
                // change without touching this code.
                Intent policyIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.privacy_policy_link)));
                startActivity(policyIntent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        modificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KeyboardSetting.this, Photo.class);
                // resolveActivity checks that the target activity resolves before starting it; if
                // it returns null, the tap does nothing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }

            }
        });
        // A stored value of 0 is read as "no color chosen" and the preview shows white, so a
        // stored 0 always appears as white here.
        if (preferences.getInt("text_color",0)==0){
            colorPreview.setBackgroundColor(Color.WHITE);
        }else {
            // The stored value is a color int and is used directly as the preview background.
            colorPreview.setBackgroundColor(preferences.getInt("text_color",0));
        }
        keyColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorDialogBuilder colorDialogBuilder = new ColorDialogBuilder(KeyboardSetting.this);
                colorDialogBuilder.dialogBuilder.setTitle("Choose color");
                // The dialog starts on the white resource color. TextColorPickerListener is
                // registered on the picker's selected listeners with this activity, and the ok
                // button's ColorPickerOkListener gets the builder plus a new ColorPickerHolder.
                colorDialogBuilder.initialColors[0] = ContextCompat.getColor(getApplicationContext(), R.color.white);
                colorDialogBuilder.pickerView.setRenderer(ColorRenderer.of(1));
                colorDialogBuilder.pickerView.setDensity(12);
                colorDialogBuilder.pickerView.selectedListeners.add(new TextColorPickerListener(KeyboardSetting.this));
                colorDialogBuilder.dialogBuilder.setPositiveButton("ok", new ColorPickerOkListener(colorDialogBuilder, new ColorPickerHolder()));
                colorDialogBuilder.dialogBuilder.setNegativeButton("cancel", new EmptyDialogClickListener());
                colorDialogBuilder.build().show();
            }
        });
        keyIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KeyboardSetting.this, KeyIcon.class);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
       // All three flags default to true when absent, so on first run every switch shows on and
       // the first tap on a row writes false.
       if (preferences.getBoolean("viberation",true)){
           vibrationSwitch.setChecked(true);
       }else {
           vibrationSwitch.setChecked(false);
       }
       // The switches are made non-clickable so that tapping a switch cannot change it apart from
       // its stored flag; the row listeners below are the only path that changes both.
       vibrationSwitch.setClickable(false);
        soundSwitch.setClickable(false);
        previewSwitch.setClickable(false);
        vibrationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored value, not the switch, decides the new one: true becomes false and
                // false becomes true, and then the switch is set to match.
                if (preferences.getBoolean("viberation",true)){
                    prefsEditor.putBoolean("viberation",false);
                    prefsEditor.commit();
                    vibrationSwitch.setChecked(false);
                }else {
                    prefsEditor.putBoolean("viberation",true);
                    prefsEditor.commit();
                    vibrationSwitch.setChecked(true);
                }
            }
        });
        if (preferences.getBoolean("sound",true)){
            soundSwitch.setChecked(true);
        }else {
            soundSwitch.setChecked(false);
        }
        soundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same read, flip and commit pattern as vibration, on the "sound" key.
                if (preferences.getBoolean("sound",true)){
                    prefsEditor.putBoolean("sound",false);
                    prefsEditor.commit();
                    soundSwitch.setChecked(false);
                }else {
                    prefsEditor.putBoolean("sound",true);
                    prefsEditor.commit();
                    soundSwitch.setChecked(true);
                }
            }
        });
        if (preferences.getBoolean("preview",true)){
            previewSwitch.setChecked(true);
        }else {
            previewSwitch.setChecked(false);
        }
        previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern, on the "preview" key.
                if (preferences.getBoolean("preview",true)){
                    prefsEditor.putBoolean("preview",false);
                    prefsEditor.commit();
                    previewSwitch.setChecked(false);
                }else {
                    prefsEditor.putBoolean("preview",true);
                    prefsEditor.commit();
                    previewSwitch.setChecked(true);
                }
            }
        });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null checks stop destroy and resume from being called on an AdManager that was never
        // assigned.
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
