/*
 * Opens a color-picker dialog from the settings page for the key text color. The dialog is set up
 * on a ColorDialogBuilder, then built and shown. TextColorSelectedListener receives the chosen
 * color and stores it under text_color2.
 */
package app.keyboard.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import colorpicker.ColorDialogBuilder;
import renderer.ColorRenderer;

import com.zero.and.wedensdayaddams.keyboard.R;

public final class KeyColorPickerClick implements View.OnClickListener {

        public final KeyboardSettingsFragment page;

        public KeyColorPickerClick(KeyboardSettingsFragment settingsFragment) {
            this.page = settingsFragment;
        }
        @Override
        public final void onClick(View view) {
            ColorDialogBuilder colorDialogBuilder = new ColorDialogBuilder(page.requireContext());
            colorDialogBuilder.dialogBuilder.setTitle("Choose Key's color");
            // White is always the preset starting color; the saved text color is not read here.
            colorDialogBuilder.initialColors[0] = ContextCompat.getColor(page.requireContext(), R.color.white);
            colorDialogBuilder.pickerView.setRenderer(ColorRenderer.of(1));
            colorDialogBuilder.pickerView.setDensity(12);
            colorDialogBuilder.pickerView.selectedListeners.add(new TextColorSelectedListener(page));
            // NoOpDialogListener's handler is empty.
            colorDialogBuilder.dialogBuilder.setNegativeButton("cancel", new NoOpDialogListener());
            colorDialogBuilder.build().show();
        }
    }
