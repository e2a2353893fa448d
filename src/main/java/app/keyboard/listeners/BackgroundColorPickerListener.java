/*
 * On click, builds and shows a fresh color picker dialog for the keyboard background from the
 * fragment's context. The picker starts on the white color resource, and the chosen color goes to
 * BackgroundColorCallback. The cancel button gets a listener with an empty body.
 */
package app.keyboard.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import colorpicker.ColorDialogBuilder;
import renderer.ColorRenderer;

import com.zero.and.wedensdayaddams.keyboard.R;

public final class BackgroundColorPickerListener implements View.OnClickListener {
    public final ThemeFragment settings;

    public BackgroundColorPickerListener(ThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {

        ColorDialogBuilder builder = new ColorDialogBuilder(settings.requireContext());
        builder.dialogBuilder.setTitle("Choose Background color");
        int defaultColor = ContextCompat.getColor(settings.requireContext(), R.color.white);
        // Only the first initial-color slot is filled, so the picker opens on white.
        builder.initialColors[0] = defaultColor;
        builder.pickerView.setRenderer(ColorRenderer.of(1));
        builder.pickerView.setDensity(12);
        // The chosen color arrives through the picker view's listener list, not through a dialog
        // button.
        builder.pickerView.selectedListeners.add(new BackgroundColorCallback(settings));
        builder.dialogBuilder.setNegativeButton("cancel", new NoOpDialogClickListener());
        builder.build().show();
    }
}
