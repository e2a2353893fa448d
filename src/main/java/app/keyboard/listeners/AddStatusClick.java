/*
 * Opens the AddStatus screen when clicked, passing the input method service's application context
 * to ActivityLauncher so the launch does not depend on any view's context.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.AddStatus;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import util.ActivityLauncher;

public final class AddStatusClick implements View.OnClickListener {
        public final SimpleIME ime;
        public AddStatusClick(SimpleIME ime) {
            this.ime= ime;
        }
        @Override
        public final void onClick(View v) {
            ActivityLauncher.launch(ime.getApplicationContext(), AddStatus.class);
        }
    }
