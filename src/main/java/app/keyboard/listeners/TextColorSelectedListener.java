/*
 * Stores a picked key text color under text_color2, refreshes the keyboard and the page theme,
 * then paints the page's fontColorView swatch with it.
 */
package app.keyboard.listeners;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import colorpicker.OnColorSelectedListener;

public final class TextColorSelectedListener implements OnColorSelectedListener {

        public final KeyboardSettingsFragment page;

        public TextColorSelectedListener(KeyboardSettingsFragment settingsFragment) {
            this.page = settingsFragment;
        }

        @Override
        public final void onColorSelected(int color) {
            page.editor.putInt("text_color2", color);
            // commit writes synchronously, so the refresh below sees the new color.
            page.editor.commit();
            SimpleIME.refreshKeyboardView();
            this.page.applyTheme();
            page.fontColorView.setBackgroundColor(color);
        }
    }
