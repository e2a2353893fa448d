package app.keyboard.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import colorpicker.ColorDialogBuilder;
import renderer.ColorRenderer;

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
            ColorDialogBuilder x = new ColorDialogBuilder(page.requireContext());
            x.dialogBuilder.setTitle("Choose Background color");
            x.initialColors[0] = ContextCompat.getColor(page.requireContext(), R.color.white);
            x.pickerView.setRenderer(ColorRenderer.of(1));
            x.pickerView.setDensity(12);
            BgColorSelectedListener e=new BgColorSelectedListener(page);
            x.pickerView.selectedListeners.add(e);
            CancelDialogListener g=new CancelDialogListener();
            x.dialogBuilder.setNegativeButton("cancel", g);
            x.build().show();
        }
    }
