package app.keyboard.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.zero.and.wedensdayaddams.keyboard.R;

/**
 * Opens a color dialog for the key text, starting at white. A pick goes to
 * TextColorSelectedListener, which stores it as the text color.
 */
public final class KeyColorPickerClick implements View.OnClickListener {

        public final KeyboardSettingsFragment page;

        public KeyColorPickerClick(KeyboardSettingsFragment settingsFragment) {
            this.page = settingsFragment;
        }
        @Override
        public final void onClick(View view) {
            e3.c_2 colorDialogBuilder = new e3.c_2(page.k());
            colorDialogBuilder.a.a.d = "Choose Key's color";
            colorDialogBuilder.h[0] = a0.a_2.b(page.k(), R.color.white);
            colorDialogBuilder.c.setRenderer(androidx.appcompat.widget.o_2.a(1));
            colorDialogBuilder.c.setDensity(12);
            TextColorSelectedListener textColorSelectedListener = new TextColorSelectedListener(page);
            colorDialogBuilder.c.z.add(textColorSelectedListener);
            // Cancel only closes the dialog.
            NoOpDialogListener noOpDialogListener = new NoOpDialogListener();
            AlertController.b_2 params = colorDialogBuilder.a.a;
            params.h = "cancel";
            params.i = noOpDialogListener;
            colorDialogBuilder.a().show();
        }
    }
