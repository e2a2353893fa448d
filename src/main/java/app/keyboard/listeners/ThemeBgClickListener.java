/*
 * Applies a preset theme background when one of the page's theme views is tapped. The tapped
 * view's id is both the key into themeBgIds and the value saved as theme_pos2.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

    public final class ThemeBgClickListener implements View.OnClickListener {

        public final KeyboardSettingsFragment page;

        public ThemeBgClickListener(KeyboardSettingsFragment settingsFragment) {
            this.page = settingsFragment;
        }
        @Override
        public final void onClick(View v) {
            int viewId = v.getId();
            page.editor.putInt("theme_bg2",  page. themeBgIds.get(viewId));
            // A theme image replaces any picked image or solid color, so bg_uri2 is emptied and
            // bg_color2 is set to 0.
            page.editor.putString("bg_uri2",  "");
            page.editor.putInt("bg_color2", 0);
            page.editor.putInt("theme_pos2", viewId);
            page.editor.commit();
            SimpleIME.refreshKeyboardView();
           page. applyTheme();
        }
    }
