/*
 * Stores a colour picked in the colour picker as text_color, commits it at once, paints it on the
 * setting's preview swatch, then calls SimpleIME.refreshKeyboardView().
 */
package app.keyboard.listeners;

import com.zero.and.wedensdayaddams.keyboard.KeyboardSetting;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import colorpicker.OnColorSelectedListener;

public final class TextColorPickerListener implements OnColorSelectedListener {

    public final KeyboardSetting setting;

    public TextColorPickerListener(KeyboardSetting keyboardSetting) {this.setting = keyboardSetting;
    }

    @Override
    public void onColorSelected(int color) {
setting.prefsEditor.putInt("text_color", color);
setting.prefsEditor.commit();
setting.colorPreview.setBackgroundColor(color);
SimpleIME.refreshKeyboardView();
    }

}
