/*
 * Saves a picked color as the keyboard's text color, refreshes the keyboard and theme screen, and
 * paints the font preview with it.
 */
package app.keyboard.listeners;

import colorpicker.OnColorSelectedListener;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class TextColorCallback implements OnColorSelectedListener {

	public final ThemeFragment settings;

	public TextColorCallback(ThemeFragment settings) {
	  this.settings = settings;
	}

	@Override
	public final void onColorSelected(int color) {
	  settings.prefsEditor.putInt("text_color", color);
	  // Commit precedes the refresh calls so they pick up the new text_color value.
	  settings.prefsEditor.commit();
	  SimpleIME.refreshKeyboardView();
	  settings.applyTheme();
	  settings.fontColorPreview.setBackgroundColor(color);
	}
}
