/*
 * Shows the emoji panel and hides the message, more-setting, custom key and keyboard panels. All
 * three static mode flags are cleared, so no other mode stays active.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class ShowEmojiClick implements View.OnClickListener {

        public final SimpleIME ime;

        public ShowEmojiClick(SimpleIME ime) {
            this.ime = ime;
        }

        @Override
        public final void onClick(View v) {
            this.ime.emojiLayout.setVisibility(View.VISIBLE);
            SimpleIME.isMoreSettingMode = false;
            SimpleIME.isNumberMode = false;
            SimpleIME.isMessageMode = false;
            this.ime.defaultMsgLayout.setVisibility(View.GONE);
            this.ime.moreSettingLayout.setVisibility(View.GONE);
            this.ime.customKbdLayout.setVisibility(View.GONE);
            // The keyboard itself is hidden too, so the emoji panel takes its place; the 123 icon
            // is not changed.
            this.ime.keyboardLayout.setVisibility(View.GONE);
        }
    }
