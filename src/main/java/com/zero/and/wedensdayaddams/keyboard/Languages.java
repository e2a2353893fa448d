/*
 * Lists the languages stored in the "language" table and saves their on/off status back to it.
 * onCreate clears the static lists in ActivityLauncher, refills them from the query and gives
 * those same list objects to a LanguageAdapter, so the adapter and the save handler share one set
 * of state. Save writes each status by id, and if no status is 1 it turns one entry on.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import base.BaseActivity;

import adapter.LanguageAdapter;
import database.DbHelper;
import ads.AdManager;
import util.ActivityLauncher;

public class Languages extends BaseActivity {
    public Button saveButton;
    /**
     * Static, so it outlives this activity; it is reassigned on every onCreate and used by the
     * save handler to refresh the list.
     */
    public static LanguageAdapter languageAdapter;
    public DbHelper dbHelper;

    public AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_languages);

        adManager = new AdManager(this);

        dbHelper=new DbHelper(getApplicationContext());
        // The three lists are cleared together before refilling so that index i in each refers to
        // the same row; without this, a second visit would append duplicates.
        ActivityLauncher.languageNames.clear();
        ActivityLauncher.languageIds.clear();
        ActivityLauncher.languageStatus.clear();
        SQLiteDatabase db=dbHelper.getReadableDatabase();
        // Columns are read by position (0 as the id, 1 as the name, 2 as the status), so this
        // depends on the table's column order.
        Cursor result=db.rawQuery("select * from language",null);
        saveButton = (Button) findViewById(R.id.ll_save);
        while(result.moveToNext()){
            ActivityLauncher.languageIds.add(result.getInt(0));
            ActivityLauncher.languageNames.add(result.getString(1));
            ActivityLauncher.languageStatus.add(result.getInt(2));

        }
        result.close();
        ImageView button = (ImageView) findViewById(R.id.iv_back);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                for(int i=0;i<ActivityLauncher.languageNames.size();i++) {
                    dbHelper.updateLanguageStatus(ActivityLauncher.languageIds.get(i), ActivityLauncher.languageStatus.get(i));
                }
                boolean check=false;
                // For statuses [0, 0, 0], check stays false; any single 1 sets it to true.
                for(int i=0;i<ActivityLauncher.languageNames.size();i++) {
                    if (ActivityLauncher.languageStatus.get(i)==1){
                        check=true;
                    }
                }
                // at least one language must stay enabled; fall back to the first one
                if (!check){
                    dbHelper.updateLanguageStatus(1,1);
                    // Both the database row and the in-memory list are updated, and the adapter is
                    // notified so the list redraws with the first entry on.
                    ActivityLauncher.languageStatus.set(0,1);
                    languageAdapter.notifyDataSetChanged();
                }
                Toast.makeText(getApplicationContext(), "Save language Successfully", Toast.LENGTH_SHORT).show();
            }
        });

        ListView listView = (ListView) findViewById(R.id.lv_languages);
         languageAdapter=new LanguageAdapter(getApplicationContext(),ActivityLauncher.languageNames,ActivityLauncher.languageStatus);
        listView.setAdapter(languageAdapter);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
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
