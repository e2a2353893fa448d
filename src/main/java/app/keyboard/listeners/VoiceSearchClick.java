/*
 * Opens the VoiceSearch screen when clicked, using the input method service's application context
 * with ActivityLauncher.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;
import com.zero.and.wedensdayaddams.keyboard.VoiceSearch;

import util.ActivityLauncher;

public final class VoiceSearchClick  implements View.OnClickListener{
        public final SimpleIME ime;
        public VoiceSearchClick(SimpleIME ime) {
           this.ime = ime;
        }
        @Override
        public final void onClick(View v) {
            ActivityLauncher.launch(this.ime.getApplicationContext(), VoiceSearch.class);
        }
    }
