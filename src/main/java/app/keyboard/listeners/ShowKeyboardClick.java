/*
 * Reloads the selected language, then hides the language-selection panel and shows the
 * more-setting panel; no static mode flag is changed.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

    public final class ShowKeyboardClick  implements View.OnClickListener{
        public final SimpleIME ime;
        public ShowKeyboardClick(SimpleIME ime) {
            this.ime= ime;
        }
        @Override
        public final void onClick(View view) {
            this.ime.reloadSelectedLanguage();
            this.ime.selectedLanguageLayout.setVisibility(View.GONE);
            this.ime.moreSettingLayout.setVisibility(View.VISIBLE);
        }
    }
