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
            KeyboardSettingsFragment settingsFragment = this.page;
            // Only the text color changes; background keys are left alone. It is committed before
            // the refresh so the keyboard reads it.
            settingsFragment.editor.putInt("text_color2", color);
            settingsFragment.editor.commit();
            SimpleIME.refreshKeyboardView();
            this.page.applyTheme();
            settingsFragment.fontColorView.setBackgroundColor(color);
        }
    }
