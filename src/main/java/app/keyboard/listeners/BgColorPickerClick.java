package app.keyboard.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.zero.and.wedensdayaddams.keyboard.R;

    /**
     * Opens a color dialog that starts at white. A chosen color goes to BgColorSelectedListener;
     * cancel only closes the dialog.
     */
    public final class BgColorPickerClick implements View.OnClickListener {

        public final KeyboardSettingsFragment page;

        public BgColorPickerClick(KeyboardSettingsFragment settingsFragment) {
            this.page = settingsFragment;
        }

        @Override
        public final void onClick(View v) {
            e3.c_2 x = new e3.c_2(page.k());
            x.a.a.d = "Choose Background color";
            x.h[0] = a0.a_2.b(page.k(), R.color.white);
            x.c.setRenderer(androidx.appcompat.widget.o_2.a(1));
            x.c.setDensity(12);
            BgColorSelectedListener e=new BgColorSelectedListener(page);
            x.c.z.add(e);
            CancelDialogListener g=new CancelDialogListener();
            AlertController.b_2 params = x.a.a;
            params.h="cancel";
            params.i=g;
            x.a().show();
        }
    }
