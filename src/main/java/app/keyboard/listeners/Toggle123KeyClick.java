/*
 * Switches the keyboard between the number layout and the selected language's layout, with
 * SimpleIME's static isNumberMode holding the state. When the flag is off, the qwerty_123 layout
 * is loaded into the shared static keyboardView; when it is on, the language layout is reloaded.
 * Both branches clear the message and more-setting modes and end with the keyboard and custom key
 * panels visible.
 */
package app.keyboard.listeners;

import android.inputmethodservice.Keyboard;
import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.R;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

    public final class Toggle123KeyClick implements View.OnClickListener {
        public final SimpleIME ime;
        public Toggle123KeyClick(SimpleIME ime) {
            this.ime= ime;
        }
        @Override
        public final void onClick(View view) {
            SimpleIME.isMessageMode = false;
            SimpleIME.isMoreSettingMode = false;
            // capsMode is reset to 0 on every press, in either direction.
            ime.capsMode = 0;
            if (!SimpleIME.isNumberMode) {
                SimpleIME.isNumberMode = true;
                this.ime.digitSwitchIcon.setImageResource(R.mipmap.iv_km_123_2);
                // A new Keyboard is built each time number mode opens and is kept in ime.keyboard
                // as well.
                this.ime.keyboard = new Keyboard(this.ime.getApplicationContext(), R.xml.qwerty_123);
                SimpleIME.keyboardView.setKeyboard(this.ime.keyboard);
                SimpleIME.keyboardView.invalidate();
            }else {
                this.ime.digitSwitchIcon.setImageResource(R.mipmap.iv_km_123);
                SimpleIME.isNumberMode = false;
                SimpleIME.isMessageMode = false;
                SimpleIME.isMoreSettingMode = false;
                this.ime.reloadSelectedLanguage();
            }
            this.ime.defaultMsgLayout.setVisibility(View.GONE);
            this.ime.moreSettingLayout.setVisibility(View.GONE);
            this.ime.customKbdLayout.setVisibility(View.VISIBLE);
            this.ime.keyboardLayout.setVisibility(View.VISIBLE);
            this.ime.emojiLayout.setVisibility(View.GONE);
        }
    }
