/*
 * Returns the keyboard to its plain letter layout. It clears the three static mode flags, resets
 * the 123 icon, shows only the keyboard and custom key panels, and reloads the selected language.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.R;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class Reset123Listener implements View.OnClickListener {

    public final SimpleIME ime;

    public Reset123Listener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        this.ime.digitSwitchIcon.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isMessageMode = false;
        SimpleIME.isNumberMode = false;
        SimpleIME.isMoreSettingMode = false;
        this.ime.moreSettingLayout.setVisibility(View.GONE);
        this.ime.keyboardLayout.setVisibility(View.VISIBLE);
        this.ime.customKbdLayout.setVisibility(View.VISIBLE);
        this.ime.defaultMsgLayout.setVisibility(View.GONE);
        this.ime.emojiLayout.setVisibility(View.GONE);
        // Reloading the language is the same step Toggle123KeyClick uses when it leaves number
        // mode.
        this.ime.reloadSelectedLanguage();
    }
}
