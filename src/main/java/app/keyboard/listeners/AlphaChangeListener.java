/*
 * Reacts to a slider by setting the dark background overlay's alpha and saving the raw progress to
 * preferences at once; start and stop tracking do nothing.
 */
package app.keyboard.listeners;

import seekbar.AlphaListener;

public final class AlphaChangeListener implements AlphaListener {
    public final ThemeFragment settings;

    public AlphaChangeListener(ThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onStartTracking() {

    }

    @Override
    public final void onStopTracking() {

    }

    @Override
    public final void onProgressChanged(int progress) {
        // A progress of 40 gives alpha 0.4; the float cast keeps the division from truncating to
        // 0.
        settings.darkBgOverlay.setAlpha((float) progress / 100);
        settings.prefsEditor.putInt("dark_bg_transparancy", progress);
        settings.prefsEditor.commit();
    }
}
