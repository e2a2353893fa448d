/*
 * Resets the keyboard to its plain letter layout and then opens the Theme screen. The reset
 * matches Reset123Listener: the three static mode flags are cleared, the 123 icon is restored, and
 * only the keyboard and custom key panels stay visible. Unlike Reset123Listener, it does not
 * reload the selected language.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.R;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;
import com.zero.and.wedensdayaddams.keyboard.Theme;

import util.ActivityLauncher;

public final class ThemeActivityClick  implements View.OnClickListener {
        public final SimpleIME ime;
        public ThemeActivityClick(SimpleIME ime) {
         this.ime=ime;
        }
        @Override
        public final void onClick(View view) {
            ime.digitSwitchIcon.setImageResource(R.mipmap.iv_km_123);
            SimpleIME.isMessageMode = false;
            SimpleIME.isNumberMode = false;
            SimpleIME.isMoreSettingMode = false;
            ime.moreSettingLayout.setVisibility(View.GONE);
            ime.keyboardLayout.setVisibility(View.VISIBLE);
            ime.customKbdLayout.setVisibility(View.VISIBLE);
            ime.defaultMsgLayout.setVisibility(View.GONE);
            ime.emojiLayout.setVisibility(View.GONE);
            ActivityLauncher.launch(ime.getApplicationContext(), Theme.class);
        }
    }
