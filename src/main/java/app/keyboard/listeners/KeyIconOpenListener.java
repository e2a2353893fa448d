/*
 * On click, starts the KeyIcon activity through ActivityLauncher, using SimpleIME's application
 * context rather than the clicked view.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.KeyIcon;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import util.ActivityLauncher;

public final class KeyIconOpenListener implements View.OnClickListener {
    public final SimpleIME ime;

    public KeyIconOpenListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ActivityLauncher.launch(ime.getApplicationContext(),KeyIcon.class);
    }
}
