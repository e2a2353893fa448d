/*
 * On click, builds the same kind of color picker dialog as the background picker, titled for the
 * key color. It starts on white with density 12 and hands the chosen color to TextColorCallback.
 * Its cancel button uses CancelDialogListener.
 */
package app.keyboard.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import colorpicker.ColorDialogBuilder;
import renderer.ColorRenderer;

import com.zero.and.wedensdayaddams.keyboard.R;

public final class KeyColorPickerListener implements View.OnClickListener {
    public final ThemeFragment settings;

    public KeyColorPickerListener(ThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        ColorDialogBuilder builder = new ColorDialogBuilder(settings.requireContext());
        builder.dialogBuilder.setTitle("Choose Key's color");
        int defaultColor = ContextCompat.getColor(settings.requireContext(), R.color.white);
        // Only the first initial-color slot is set, so the picker opens on white.
        builder.initialColors[0] = defaultColor;
        builder.pickerView.setRenderer(ColorRenderer.of(1));
        builder.pickerView.setDensity(12);
        builder.pickerView.selectedListeners.add(new TextColorCallback(settings));
        builder.dialogBuilder.setNegativeButton("cancel", new CancelDialogListener());
        builder.build().show();
    }
}
