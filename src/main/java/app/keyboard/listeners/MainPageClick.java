/*
 * Opens the MainPage screen when clicked, using the input method service's application context
 * with ActivityLauncher.
 */
package app.keyboard.listeners;

import android.view.View;

import com.zero.and.wedensdayaddams.keyboard.MainPage;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import util.ActivityLauncher;

public final class MainPageClick implements View.OnClickListener {
        public final SimpleIME ime;
        public MainPageClick(SimpleIME ime) {
           this. ime= ime;
        }

        @Override
        public final void onClick(View v) {
          ActivityLauncher.launch(ime.getApplicationContext(), MainPage.class);
        }
    }
