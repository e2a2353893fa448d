/*
 * Turns speech into a web search. getSpeechInput starts the system recognizer with request code
 * 10. onActivityResult shows the first recognized string in resultText, then opens a browser on a
 * search address with that text as its q parameter. The back icon finishes the screen, and the
 * keyboard row passes MainPage to ActivityLauncher.launch.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import util.ActivityLauncher;

@SuppressLint("WrongConstant")
public class VoiceSearch extends AppCompatActivity {

    public TextView resultText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_voice_search);

        resultText = (TextView) findViewById(R.id.txvResult);

        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayout ll_voice = (LinearLayout) findViewById(R.id.ll_custom_kbd);
        ll_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.launch(getApplicationContext(), MainPage.class);
            }
        });

    }

    /**
     * Takes a View argument it never reads, so any view can trigger it.
     */
    public void getSpeechInput(View view) {

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Passes the default locale as a language tag, such as "en-US", so recognition follows the
        // device language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());

        // Checks that some app can handle recognition, so a device without one gets a toast
        // instead of an exception.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 10);
        } else {
            Toast.makeText(this, "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Matches the request code 10 used in getSpeechInput; results for any other code are
            // ignored.
            case 10:
                if (resultCode == RESULT_OK && data != null) {

                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    resultText.setText(result.get(0));

                    try {
                        // Uri.encode escapes the text for the query, so "hello world" is sent as
                        // "hello%20world". Any exception while starting the browser is caught and
                        // dropped, so the spoken text stays on screen and nothing else happens.
                        Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.example/2020/12/privacy-policy-for-my-photo-keyboard.html/search?q=" + Uri.encode(result.get(0).toString())));
                       startActivity(search);
                    } catch (Exception ex) {
                    }
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
