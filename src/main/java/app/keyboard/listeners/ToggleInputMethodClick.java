package app.keyboard.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class ToggleInputMethodClick  implements View.OnClickListener {
        public final SimpleIME ime;
        public ToggleInputMethodClick(SimpleIME ime) {
            this.ime = ime;
        }
        /**
         * SHOW_FORCED with no hide flags. The call shows the soft input if hidden and hides it if
         * shown.
         */
        @Override
        public final void onClick(View v) {
            ((InputMethodManager) this.ime.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
