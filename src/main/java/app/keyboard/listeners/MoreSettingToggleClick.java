/*
 * Click handler that flips SimpleIME's static isMoreSettingMode and swaps which of the IME's
 * panels are visible. Entering shows the more-setting and keyboard layouts and hides the custom
 * keyboard, message and emoji panels. Leaving shows the custom keyboard again, hides the other
 * panels including the language panel, and calls reloadSelectedLanguage.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.R;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

/**
 * Toggles isMoreSettingMode, showing the more-setting panel in place of the custom keyboard. The
 * message and number flags are always cleared first.
 */
public final class MoreSettingToggleClick  implements View.OnClickListener {

        public final SimpleIME ime;

        public MoreSettingToggleClick(SimpleIME ime) {
            this.ime = ime;
        }
        @Override
        public final void onClick(View v) {
            // The 123 icon is reset on every press, because number mode is cleared just below.
            this.ime.digitSwitchIcon.setImageResource(R.mipmap.iv_km_123);
            SimpleIME.isMessageMode = false;
            SimpleIME.isNumberMode = false;
            if (!SimpleIME.isMoreSettingMode) {
                SimpleIME.isMoreSettingMode = true;
                this.ime.moreSettingLayout.setVisibility(View.VISIBLE);
                this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                // Entering leaves selectedLanguageLayout as it is; only the way out hides it.
                this.ime.customKbdLayout.setVisibility(View.GONE);
                this.ime.defaultMsgLayout.setVisibility(View.GONE);
                this.ime.emojiLayout.setVisibility(View.GONE);
            }else {
                // A second press returns to the letter keyboard and reloads the selected language.
                SimpleIME.isMoreSettingMode = false;
                SimpleIME.isMessageMode = false;
                SimpleIME.isNumberMode = false;
                this.ime.moreSettingLayout.setVisibility(View.GONE);
                this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                this.ime.customKbdLayout.setVisibility(View.VISIBLE);
                this.ime.defaultMsgLayout.setVisibility(View.GONE);
                // The language panel is hidden only on the way out.
                this.ime.selectedLanguageLayout.setVisibility(View.GONE);
                this.ime.emojiLayout.setVisibility(View.GONE);
                // reloadSelectedLanguage runs only on this path, after the custom keyboard has
                // been made visible again.
                ime.reloadSelectedLanguage();
            }

        }
    }
