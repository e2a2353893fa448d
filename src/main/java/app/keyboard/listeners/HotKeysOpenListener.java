/*
 * On click, starts the HotKeys activity through ActivityLauncher, using SimpleIME's application
 * context rather than the clicked view.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.HotKeys;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import util.ActivityLauncher;

public final class HotKeysOpenListener implements View.OnClickListener {
    public final SimpleIME ime;

    public HotKeysOpenListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ActivityLauncher.launch(ime.getApplicationContext(), HotKeys.class);
    }
}
