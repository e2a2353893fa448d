/*
 * On click, starts the Theme activity through ActivityLauncher, using SimpleIME's application
 * context.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;
import com.zero.and.wedensdayaddams.keyboard.Theme;

import util.ActivityLauncher;

public final class ThemeOpenListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ThemeOpenListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ActivityLauncher.launch(ime.getApplicationContext(),Theme.class);
    }
}
