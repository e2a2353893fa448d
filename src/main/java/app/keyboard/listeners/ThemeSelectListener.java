/*
 * Applies a built-in theme picked by clicking a view whose id is also the theme index. It saves
 * that theme's background resource and the index, and clears any custom image URI and color. It
 * then refreshes the keyboard and the fragment.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class ThemeSelectListener implements View.OnClickListener {
    public final ThemeFragment settings;

    public ThemeSelectListener(ThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        // The id indexes bgResIds directly, so theme views need ids from 0 to size minus 1.
        int id = v.getId();
        settings.prefsEditor.putInt("theme_bg", settings.bgResIds.get(id));
        settings.prefsEditor.putString("bg_uri", "");
        settings.prefsEditor.putInt("bg_color", 0);
        settings.prefsEditor.putInt("theme_pos", id);
        settings.prefsEditor.commit();
        SimpleIME.refreshKeyboardView();
        settings.applyTheme();
    }
}
