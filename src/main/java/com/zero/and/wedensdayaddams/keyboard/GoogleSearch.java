package com.zero.and.wedensdayaddams.keyboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from the keyboard's search key: the typed query is searched on the web, then this screen
 * closes.
 */
public class GoogleSearch extends AppCompatActivity {
    public EditText queryEdit;
    public Button searchButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_search);

        queryEdit = (EditText) findViewById(R.id.ed_google_search);
        searchButton = (Button) findViewById(R.id.btn_google_search);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * An empty query stays on this screen. Otherwise it is URL-encoded into the search address.
     */
    public void search() {
        String query = queryEdit.getText().toString().trim();
        if (query.isEmpty()) {
            Toast.makeText(this, "Type something to search", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent search = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(query)));
        startActivity(search);
        finish();
    }
}
