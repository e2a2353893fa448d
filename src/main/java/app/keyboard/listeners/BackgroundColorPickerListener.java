package app.keyboard.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.zero.and.wedensdayaddams.keyboard.R;

/**
 * Shows a color picker for the keyboard background, starting at the white color resource.
 */
public final class BackgroundColorPickerListener implements View.OnClickListener {
    public final ThemeFragment settings;

    public BackgroundColorPickerListener(ThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {

        e3.c_2 builder = new e3.c_2(settings.k());
        builder.a.a.d = "Choose Background color";
        int defaultColor = a0.a_2.b(settings.k(), R.color.white);
        builder.h[0] = defaultColor;
        builder.c.setRenderer(androidx.appcompat.widget.o_2.a(1));
        builder.c.setDensity(12);
        // The picked color is handed to BackgroundColorCallback.
        builder.c.z.add(new BackgroundColorCallback(settings));
        AlertController.b_2 params = builder.a.a;
        params.h = "cancel";
        // Cancel does nothing beyond the dialog's own handling.
        params.i = new NoOpDialogClickListener();
        builder.a().show();
    }
}
