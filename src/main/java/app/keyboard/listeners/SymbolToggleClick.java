package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.R;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

/**
 * Toggles isEmojiMode, showing the more-setting panel in place of the custom keyboard. The symbol
 * and more flags are always cleared first.
 */
public final class SymbolToggleClick  implements View.OnClickListener {

        public final SimpleIME ime;

        public SymbolToggleClick(SimpleIME ime) {
            this.ime = ime;
        }
        @Override
        public final void onClick(View v) {
            this.ime.digitSwitchIcon.setImageResource(R.mipmap.iv_km_123);
            SimpleIME.isSymbolMode = false;
            SimpleIME.isMoreMode = false;
            if (!SimpleIME.isEmojiMode) {
                SimpleIME.isEmojiMode = true;
                this.ime.moreSettingLayout.setVisibility(View.VISIBLE);
                this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                this.ime.customKbdLayout.setVisibility(View.GONE);
                this.ime.defaultMsgLayout.setVisibility(View.GONE);
                this.ime.emojiLayout.setVisibility(View.GONE);
            }else {
                // A second press returns to the letter keyboard and reloads the selected language.
                SimpleIME.isEmojiMode = false;
                SimpleIME.isSymbolMode = false;
                SimpleIME.isMoreMode = false;
                this.ime.moreSettingLayout.setVisibility(View.GONE);
                this.ime.keyboardLayout.setVisibility(View.VISIBLE);
                this.ime.customKbdLayout.setVisibility(View.VISIBLE);
                this.ime.defaultMsgLayout.setVisibility(View.GONE);
                this.ime.selectedLanguageLayout.setVisibility(View.GONE);
                this.ime.emojiLayout.setVisibility(View.GONE);
                ime.reloadSelectedLanguage();
            }

        }
    }
