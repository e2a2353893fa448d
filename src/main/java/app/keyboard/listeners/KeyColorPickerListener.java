package app.keyboard.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.zero.and.wedensdayaddams.keyboard.R;

/**
 * Shows a color picker for key color, starting at the white color resource.
 */
public final class KeyColorPickerListener implements View.OnClickListener {
    public final ThemeFragment settings;

    public KeyColorPickerListener(ThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        e3.c_2 builder = new e3.c_2(settings.k());
        builder.a.a.d = "Choose Key's color";
        int defaultColor = a0.a_2.b(settings.k(), R.color.white);
        builder.h[0] = defaultColor;
        builder.c.setRenderer(androidx.appcompat.widget.o_2.a(1));
        builder.c.setDensity(12);
        // The picked color is handed to TextColorCallback.
        builder.c.z.add(new TextColorCallback(settings));
        AlertController.b_2 params = builder.a.a;
        params.h = "cancel";
        params.i = new CancelClickListener();
        builder.a().show();
    }
}
