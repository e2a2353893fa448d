/*
 * Stores a picked color as the keyboard background in the theme fragment's preferences, clears the
 * theme_bg and bg_uri entries, then refreshes the keyboard and the fragment.
 */
package app.keyboard.listeners;

import colorpicker.OnColorSelectedListener;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class BackgroundColorCallback implements OnColorSelectedListener {

	public final ThemeFragment settings;

	public BackgroundColorCallback(ThemeFragment settings) {
		this.settings = settings;
	}

	@Override
	public final void onColorSelected(int color) {
		settings.prefsEditor.putInt("bg_color", color);
		settings.prefsEditor.putInt("theme_bg", 0);
		settings.prefsEditor.putString("bg_uri", "");
		settings.keyColorPreview.setBackgroundColor(color);
		// Commit comes before both refresh calls, so they read the new values.
		settings.prefsEditor.commit();
		SimpleIME.refreshKeyboardView();
		settings.applyTheme();
	}
}
