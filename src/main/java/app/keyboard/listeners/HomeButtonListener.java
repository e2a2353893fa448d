/*
 * Click handler that opens MainPage from the input method through ActivityLauncher, passing the
 * IME's application context as the launch context.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.MainPage;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import util.ActivityLauncher;

public final class HomeButtonListener implements View.OnClickListener{
    public final SimpleIME ime;

    public HomeButtonListener(SimpleIME ime) {
        this.ime = ime;
    }


    @Override
    public final void onClick(View view) {
            ActivityLauncher.launch(this.ime.getApplicationContext(), MainPage.class);
    }
}
