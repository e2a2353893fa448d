/*
 * Runs the keyboard's side screens under Robolectric against the app's own SQLite data through
 * DbHelper: the language list, voice search, web search and adding a status. start() builds an
 * activity from an explicit intent and idles 100 ms so posted work runs. next() pops the next
 * activity the app started, which lets tests check the outgoing search intent or its absence. The
 * other helpers read a language's lang_selected flag, find a row's check box, build a recognizer
 * result and build the expected search URI. The status test also uses ImeHost, so the keyboard's
 * status panel is open while AddStatus saves.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import database.DbHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Languages, voice search, web search and statuses. */
@RunWith(RobolectricTestRunner.class)
public class PanelScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened on the same application context the screens use, so its queries see what they save.
     */
    private final DbHelper db = new DbHelper(app);

    private <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        ImeHost.idle(100);
        return activity;
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private long selected(int id) {
        return DatabaseUtils.longForQuery(db.getReadableDatabase(),
                "select lang_selected from language where lang_id=?", new String[]{String.valueOf(id)});
    }

    /**
     * getChildAt only reaches laid-out rows, so the tests check only the first four.
     */
    private static CheckBox check(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.cb_language);
    }

    private static Intent spoken(String words) {
        // The best match comes first; "other" is a second result that the screen should ignore.
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words, "other")));
    }

    private static Uri webSearch(String words) {
        // Uri.encode escapes spaces and ampersands, so "a & b" becomes a%20%26%20b in the query.
        return Uri.parse("https://www.google.com/search?q=" + Uri.encode(words));
    }

    // Every language row with its state; rows toggled by their check box are saved.
    @Test
    public void languagesToggleAndSave() {
        // Language 3 is switched on before the screen loads, so the list must show a state it did
        // not start with.
        db.updateLanguageStatus(3, 1);
        Languages screen = start(Languages.class);
        ListView list = screen.findViewById(R.id.lv_languages);
        assertEquals(DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "language"), list.getCount());
        // Positions 18 and 19 are language ids 19 and 20, since the loop below finds row i holding
        // lang_id i + 1.
        assertEquals("Hindi QWERTY Gujarati QWERTY", list.getItemAtPosition(18) + " " + list.getItemAtPosition(19));
        for (int i = 0; i < list.getCount(); i++) {
            assertEquals(DatabaseUtils.stringForQuery(db.getReadableDatabase(),
                    "select lang_name from language where lang_id=?", new String[]{String.valueOf(i + 1)}), list.getItemAtPosition(i));
        }
        for (int i = 0; i < 4; i++) {
            assertEquals(selected(i + 1) == 1, check(list, i).isChecked());
        }
        // Toggling rows 0 and 1 flips ids 1 and 2: from the asserts below, 1 goes to 0 and 2 goes
        // to 1. Id 3 keeps its 1 and id 4 stays 0.
        check(list, 0).performClick();
        check(list, 1).performClick();
        screen.findViewById(R.id.ll_save).performClick();
        assertEquals(0, selected(1));
        assertEquals(1, selected(2));
        assertEquals(1, selected(3));
        assertEquals(0, selected(4));
    }

    // With none left enabled, English (id 1) is enabled again and shown so.
    @Test
    public void languagesKeepOneEnabled() {
        Languages screen = start(Languages.class);
        ListView list = screen.findViewById(R.id.lv_languages);
        // Unchecking English leaves no language enabled, so the save must switch it back on and
        // update the row.
        check(list, 0).performClick();
        assertFalse(check(list, 0).isChecked());
        screen.findViewById(R.id.ll_save).performClick();
        // Gives the save's posted work time to refresh the row and show the toast.
        ImeHost.idle(100);
        assertEquals(1, selected(1));
        assertTrue(check(list, 0).isChecked());
        assertEquals("Save language Successfully", ShadowToast.getTextOfLatestToast());
    }

    // The layout's button asks the recognizer; its best result is shown and searched.
    @Test
    public void voiceSearchShowsAndSearches() {
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.speech";
        recognizer.activityInfo.name = "com.example.speech.Recognizer";
        // Registers a recognizer activity for the speech action, so the screen finds one and sends
        // its request.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        VoiceSearch voice = start(VoiceSearch.class);
        voice.findViewById(R.id.btn_speak).performClick();
        ShadowActivity.IntentForResult request = shadowOf(voice).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        // Feeding the result back must show the best match and start a view intent whose q
        // parameter holds it.
        shadowOf(voice).receiveResult(request.intent, Activity.RESULT_OK, spoken("weather in paris"));
        assertEquals("weather in paris", ((TextView) voice.findViewById(R.id.txvResult)).getText().toString());
        Intent search = next();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("weather in paris", search.getData().getQueryParameter("q"));
    }

    // No recognizer gives the message; a cancelled, empty or foreign result does nothing.
    @Test
    public void voiceSearchWithoutRecognizerOrResult() {
        // No recognizer is registered here, so pressing the button gives only the message and
        // starts nothing.
        VoiceSearch voice = start(VoiceSearch.class);
        voice.findViewById(R.id.btn_speak).performClick();
        assertEquals("Your Device Don't Support Speech Input", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // A cancelled result, null data and a different request code must each leave the text
        // empty.
        voice.onActivityResult(10, Activity.RESULT_CANCELED, spoken("no"));
        voice.onActivityResult(10, Activity.RESULT_OK, null);
        voice.onActivityResult(11, Activity.RESULT_OK, spoken("no"));
        assertEquals("", ((TextView) voice.findViewById(R.id.txvResult)).getText().toString());
        assertNull(next());
    }

    // The typed words are opened as a web search and the screen closes.
    @Test
    public void googleSearchOpensWebSearch() {
        GoogleSearch screen = start(GoogleSearch.class);
        ((EditText) screen.findViewById(R.id.ed_google_search)).setText(" cheap flights & hotels ");
        // The expected URI is built from the trimmed words, and the ampersand must arrive encoded.
        screen.findViewById(R.id.btn_google_search).performClick();
        Intent search = next();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals(webSearch("cheap flights & hotels"), search.getData());
        assertTrue(screen.isFinishing());
    }

    // A blank query stays with its message.
    @Test
    public void googleSearchRules() {
        GoogleSearch screen = start(GoogleSearch.class);
        ((EditText) screen.findViewById(R.id.ed_google_search)).setText("   ");
        // Text of only spaces counts as blank.
        screen.findViewById(R.id.btn_google_search).performClick();
        assertEquals("Type something to search", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertFalse(screen.isFinishing());
    }

    // A blank status is not saved; one saved while the panel shows goes on top at once.
    @Test
    public void addStatusRules() {
        ContentValues older = new ContentValues();
        older.put("cat_name", "Busy");
        // An existing status inserted straight into the table, so the panel starts with one row.
        db.getWritableDatabase().insert("category", null, older);
        ImeHost host = new ImeHost();
        // Opens the status panel before AddStatus saves, so the test checks that an open panel
        // updates in place.
        host.view.findViewById(R.id.iv_status).performClick();
        ListView panel = host.view.findViewById(R.id.lv_default_msg);
        AddStatus add = start(AddStatus.class);
        EditText status = add.findViewById(R.id.ed_status);
        status.setText("  ");
        add.findViewById(R.id.btn_save_status).performClick();
        assertEquals("Type a status first", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The blank status must not have added a row.
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "category"));
        status.setText("At work");
        add.findViewById(R.id.btn_save_status).performClick();
        // The new status shows at the top of the open panel without reopening it.
        assertEquals(2, panel.getCount());
        assertEquals("At work", panel.getItemAtPosition(0));
    }
}
