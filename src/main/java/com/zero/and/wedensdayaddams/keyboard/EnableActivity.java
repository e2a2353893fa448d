package com.zero.and.wedensdayaddams.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Walks the user through enabling this keyboard in the system settings and picking it as the
 * current input method. Once it is both enabled and the default, MainPage opens and this screen
 * finishes.
 */
public class EnableActivity extends AppCompatActivity {
    public Button enableButton, selectButton;

    /**
     * Substring match of the package name against the colon-separated list of enabled input
     * methods, as SplashActivity checks it.
     */
    private boolean isKeyboardEnable() {
        String enabledList = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        return !TextUtils.isEmpty(enabledList) && enabledList.contains(getPackageName());
    }

    /**
     * Same check against the single default input method id.
     */
    private boolean isKeyboardDefault() {
        String defaultId = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return !TextUtils.isEmpty(defaultId) && defaultId.contains(getPackageName());
    }

    /**
     * Opens MainPage and finishes when both steps are done; otherwise stays.
     */
    public void checkKeyboard() {
        if (!isFinishing() && isKeyboardEnable() && isKeyboardDefault()) {
            startActivity(new Intent(EnableActivity.this, MainPage.class));
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable);

        enableButton = (Button) findViewById(R.id.btn_enable_keyboard);
        selectButton = (Button) findViewById(R.id.btn_select_keyboard);

        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        });
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showInputMethodPicker();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from the system settings.
        checkKeyboard();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The input method picker is a dialog over this screen: closing it returns the focus
        // without a resume.
        if (hasFocus) {
            checkKeyboard();
        }
    }
}
