/*
 * Lets the user type a status and stores it as a category row through DbHelper. onCreate opens the
 * helper and wires the save button to saveStatus. saveStatus trims and inserts the text, prepends
 * the row to ActivityLauncher's shared lists when the status adapter exists, and then closes the
 * screen.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import database.DbHelper;
import util.ActivityLauncher;

/**
 * Opened from the keyboard's status panel: the typed message is saved into table category, then
 * this screen closes.
 */
public class AddStatus extends AppCompatActivity {
    public EditText statusEdit;
    public Button saveButton;
    public DbHelper dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_status);

        dbHelper = new DbHelper(getApplicationContext());
        statusEdit = (EditText) findViewById(R.id.ed_status);
        saveButton = (Button) findViewById(R.id.btn_save_status);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveStatus();
            }
        });
    }

    /**
     * An empty message is not saved.
     */
    public void saveStatus() {
        // Trimming first makes a text of only spaces count as empty, and leading or trailing
        // spaces are never stored.
        String status = statusEdit.getText().toString().trim();
        if (status.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Type a status first", Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put("cat_name", status);
        // insert returns the new autoincrement cat_id, or -1 when the insert fails; that value
        // goes into categoryIds as it is.
        long id = dbHelper.getWritableDatabase().insert("category", null, values);
        // A status panel already showing lists newest first: the new row goes on top.
        if (ActivityLauncher.categoryAdapter != null) {
            // Both lists take index 0, so an id and its name stay at the same position.
            ActivityLauncher.categoryIds.add(0, (int) id);
            ActivityLauncher.categoryNames.add(0, status);
            ActivityLauncher.categoryAdapter.notifyDataSetChanged();
        }
        Toast.makeText(getApplicationContext(), "Status saved successfully", Toast.LENGTH_SHORT).show();
        finish();
    }
}
