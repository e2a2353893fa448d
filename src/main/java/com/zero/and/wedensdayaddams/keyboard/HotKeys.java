/*
 * Lets the user edit ten hot-key text snippets kept in the shared "photo_keyboard" preferences
 * under the keys "ed0" to "ed9". onCreate binds the ten fields, fills each one from its stored
 * value (empty when never saved), and wires up the save and back buttons. Save copies every
 * field's current text into the editor and commits them in one batch, so nothing is written until
 * that button is pressed. Leaving with back discards any unsaved edits.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import base.BaseActivity;

public class HotKeys extends BaseActivity {
    public LinearLayout saveButton;
    public ImageView backButton;
    /**
     * Field N is shown and saved under preference key "edN", so the digit in the field name, the
     * view id and the key must stay aligned; for example hotKeyEdit3 goes with R.id.ed3 and "ed3".
     */
    public EditText hotKeyEdit0, hotKeyEdit1,hotKeyEdit2, hotKeyEdit3,hotKeyEdit4,
            hotKeyEdit5,hotKeyEdit6,hotKeyEdit7,hotKeyEdit8,hotKeyEdit9;
    public SharedPreferences preferences;
    /**
     * One editor is created in onCreate and reused by every save click; its pending puts are
     * persisted only by the commit in that click.
     */
    public SharedPreferences.Editor prefsEditor;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hot_keys);
        // KeyboardSetting opens the same "photo_keyboard" file, so both screens read and write one
        // shared set of values.
        preferences=getSharedPreferences("photo_keyboard",MODE_PRIVATE);
        prefsEditor=preferences.edit();
        backButton = (ImageView) findViewById(R.id.iv_back);
        saveButton = (LinearLayout) findViewById(R.id.ll_save);

        hotKeyEdit0 = (EditText) findViewById(R.id.ed0);
        hotKeyEdit1 = (EditText) findViewById(R.id.ed1);
        hotKeyEdit2 = (EditText) findViewById(R.id.ed2);
        hotKeyEdit3 = (EditText) findViewById(R.id.ed3);
        hotKeyEdit4 = (EditText) findViewById(R.id.ed4);
        hotKeyEdit5 = (EditText) findViewById(R.id.ed5);
        hotKeyEdit6 = (EditText) findViewById(R.id.ed6);
        hotKeyEdit7 = (EditText) findViewById(R.id.ed7);
        hotKeyEdit8 = (EditText) findViewById(R.id.ed8);
        hotKeyEdit9 = (EditText) findViewById(R.id.ed9);

        hotKeyEdit0.setText(preferences.getString("ed0",""));
        hotKeyEdit1.setText(preferences.getString("ed1",""));
        hotKeyEdit2.setText(preferences.getString("ed2",""));
        hotKeyEdit3.setText(preferences.getString("ed3",""));
        hotKeyEdit4.setText(preferences.getString("ed4",""));
        hotKeyEdit5.setText(preferences.getString("ed5",""));
        hotKeyEdit6.setText(preferences.getString("ed6",""));
        hotKeyEdit7.setText(preferences.getString("ed7",""));
        hotKeyEdit8.setText(preferences.getString("ed8",""));
        hotKeyEdit9.setText(preferences.getString("ed9",""));

            saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefsEditor.putString("ed0",hotKeyEdit0.getText().toString());
                prefsEditor.putString("ed1",hotKeyEdit1.getText().toString());
                prefsEditor.putString("ed2",hotKeyEdit2.getText().toString());
                prefsEditor.putString("ed3",hotKeyEdit3.getText().toString());
                prefsEditor.putString("ed4",hotKeyEdit4.getText().toString());
                prefsEditor.putString("ed5",hotKeyEdit5.getText().toString());
                prefsEditor.putString("ed6",hotKeyEdit6.getText().toString());
                prefsEditor.putString("ed7",hotKeyEdit7.getText().toString());
                prefsEditor.putString("ed8",hotKeyEdit8.getText().toString());
                prefsEditor.putString("ed9",hotKeyEdit9.getText().toString());
                // commit() writes synchronously and returns only after all ten values are stored,
                // so the toast below follows a finished save; a field the user cleared is stored
                // as an empty string rather than removed.
                prefsEditor.commit();
                Toast.makeText(getApplicationContext(),"Hot Keys are save successfully..",Toast.LENGTH_SHORT).show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the header arrow through the same back path as the system back key.
                onBackPressed();
            }
        });
    }
}
