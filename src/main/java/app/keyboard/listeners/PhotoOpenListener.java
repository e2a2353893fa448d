/*
 * On click, starts the Photo activity through ActivityLauncher, using SimpleIME's application
 * context.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.Photo;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import util.ActivityLauncher;

public final class PhotoOpenListener implements View.OnClickListener {
    public final SimpleIME ime;

    public PhotoOpenListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ActivityLauncher.launch(ime.getApplicationContext(),Photo.class);
    }
}
