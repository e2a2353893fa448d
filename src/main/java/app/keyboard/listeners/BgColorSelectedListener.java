/*
 * Stores a picked background color under the preference keys ending in "2", then refreshes the
 * keyboard and the settings page.
 */
package app.keyboard.listeners;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import colorpicker.OnColorSelectedListener;

public final class BgColorSelectedListener implements OnColorSelectedListener {

        public final KeyboardSettingsFragment page;

        public BgColorSelectedListener(KeyboardSettingsFragment settingsFragment) {
            this.page = settingsFragment;
        }

        @Override
        public final void onColorSelected(int color) {
            page.editor.putInt("bg_color2", color);
            // A solid color replaces any theme image or picked image, so theme_bg2 is set to 0 and
            // bg_uri2 is emptied.
            page.editor.putInt("theme_bg2", 0);
            page.editor.putString("bg_uri2", "");
            page.keyColorPreview.setBackgroundColor(color);
            // commit writes synchronously, so the refresh and applyTheme below see the new values.
            page.editor.commit();
            SimpleIME.refreshKeyboardView();
            page.applyTheme();
        }
    }
