/*
 * Opens a color-picker dialog from the settings page so the user can choose the keyboard
 * background color. The dialog is configured field by field on a ColorDialogBuilder, then built
 * and shown. The chosen color is handed to BgColorSelectedListener, which stores it and refreshes
 * the theme.
 */
package app.keyboard.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import colorpicker.ColorDialogBuilder;
import renderer.ColorRenderer;

import com.zero.and.wedensdayaddams.keyboard.R;

    public final class BgColorPickerClick implements View.OnClickListener {

        public final KeyboardSettingsFragment page;

        public BgColorPickerClick(KeyboardSettingsFragment settingsFragment) {
            this.page = settingsFragment;
        }

        @Override
        public final void onClick(View v) {
            ColorDialogBuilder colorDialogBuilder = new ColorDialogBuilder(page.requireContext());
            colorDialogBuilder.dialogBuilder.setTitle("Choose Background color");
            // White is always the preset starting color; the saved bg_color2 is not read here.
            colorDialogBuilder.initialColors[0] = ContextCompat.getColor(page.requireContext(), R.color.white);
            colorDialogBuilder.pickerView.setRenderer(ColorRenderer.of(1));
            colorDialogBuilder.pickerView.setDensity(12);
            colorDialogBuilder.pickerView.selectedListeners.add(new BgColorSelectedListener(page));
            // CancelDialogListener's handler is empty.
            colorDialogBuilder.dialogBuilder.setNegativeButton("cancel", new CancelDialogListener());
            colorDialogBuilder.build().show();
        }
    }
