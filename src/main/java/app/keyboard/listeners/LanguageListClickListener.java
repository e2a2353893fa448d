/*
 * Click handler inside the input method that swaps the more-settings panel for the
 * selected-language panel. It reloads the names of languages marked lang_selected=1 from the IME's
 * database into ActivityLauncher.selectedLanguages and binds a new adapter over that list to the
 * IME's language list.
 */
package app.keyboard.listeners;

import android.database.Cursor;
import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import adapters.KeyboardLanguageAdapter;
import util.ActivityLauncher;

public final class LanguageListClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public LanguageListClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View view) {
        this.ime.moreSettingLayout.setVisibility(View.GONE);
        this.ime.selectedLanguageLayout.setVisibility(View.VISIBLE);
        // Only the name list is refilled below; the code and id lists are left empty by this
        // click.
        ActivityLauncher.selectedLanguages.clear();
        ActivityLauncher.selectedLanguageCodes.clear();
        ActivityLauncher.selectedLanguageIds.clear();
        Cursor getLang = ime.dbHelper.getReadableDatabase().rawQuery("select lang_name from language where lang_selected=1", null);
        while (getLang.moveToNext()) {
            ActivityLauncher.selectedLanguages.add(getLang.getString(0));
        }
        // The cursor is closed once all rows have been read into the list.
        getLang.close();
        // The adapter is also kept in the static SimpleIME.languageAdapter.
        SimpleIME.languageAdapter = new KeyboardLanguageAdapter(ime.getApplicationContext(), ActivityLauncher.selectedLanguages);
        ime.languageList.setAdapter(SimpleIME.languageAdapter);
    }
}
