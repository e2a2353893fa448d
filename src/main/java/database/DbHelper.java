/*
 * Creates and opens keyboard.db through SQLiteOpenHelper, which runs onCreate only when the
 * database does not exist yet. That one run builds the language and category tables and fills
 * language from LANGUAGES. Later, updateLanguageStatus sets one language's lang_selected by id.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The keyboard's database: the languages the keyboard layouts offer (lang_selected 1 puts a
 * language in the keyboard's language panel, lang_layout names its first layout in res/xml) and
 * the saved status messages (category).
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "keyboard.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, not onCreate, on an existing
     * database, so onCreate's seeding does not run again there.
     */
    public static final int DATABASE_VERSION = 1;

    // One row per language, in id order; English (id 1) starts selected.
    private static final String[][] LANGUAGES = {
            {"English", "qwerty"}, {"Hindi", "hindi1"}, {"Gujarati", "gujarati1"},
            {"Urdu", "urdu1"}, {"Bulgarian", "bulgarian1"}, {"Georgian", "georgian1"},
            {"Greek", "greek1"}, {"Japanese", "japanese1"}, {"Korean", "korean1"},
            {"Norwegian", "norwegian1"}, {"Russian", "russian1"}, {"Serbian", "serbian1"},
            {"Swedish", "swedish1"}, {"Thai", "thai1"}, {"Turkish", "turkish1"},
            {"Ukrainian", "ukrainian1"}, {"French", "azerty1"}, {"German", "qwertzy1"},
            {"Hindi QWERTY", "hindi_qwerty1"}, {"Gujarati QWERTY", "guj_qwerty1"}};

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table language (lang_id integer primary key, lang_name text,"
                + " lang_selected integer, lang_layout text)");
        // With autoincrement, cat_id never reuses the id of a deleted status; AddStatus takes each
        // new id from insert's return value.
        db.execSQL("create table category (cat_id integer primary key autoincrement, cat_name text)");
        for (int i = 0; i < LANGUAGES.length; i++) {
            ContentValues values = new ContentValues();
            // Ids follow array order from 1: English is 1, Hindi 2 and Gujarati QWERTY 20, so
            // reordering LANGUAGES changes which id means which language.
            values.put("lang_id", i + 1);
            values.put("lang_name", LANGUAGES[i][0]);
            values.put("lang_selected", i == 0 ? 1 : 0);
            values.put("lang_layout", LANGUAGES[i][1]);
            db.insert("language", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateLanguageStatus(int id, int status) {
        ContentValues values = new ContentValues();
        values.put("lang_selected", status);
        // id is bound as a string argument; an id with no row updates zero rows and raises
        // nothing.
        getWritableDatabase().update("language", values, "lang_id=?", new String[]{String.valueOf(id)});
    }
}
