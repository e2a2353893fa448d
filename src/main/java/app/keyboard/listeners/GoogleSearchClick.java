/*
 * Opens the GoogleSearch screen when clicked, using the input method service's application context
 * with ActivityLauncher.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.GoogleSearch;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import util.ActivityLauncher;

public final class GoogleSearchClick  implements View.OnClickListener{
        public final SimpleIME ime;
        public GoogleSearchClick(SimpleIME ime) {
            this.ime = ime;
        }
        @Override
        public final void onClick(View v) {
            ActivityLauncher.launch(this.ime.getApplicationContext(), GoogleSearch.class);
        }
    }
