/*
 * Maps seek-bar progress to the opacity of the page's dark overlay and stores it under
 * dark_bg_transparancy2; start and stop of tracking do nothing.
 */
package app.keyboard.listeners;

import seekbar.AlphaListener;

public final class BgTransparencyListener implements AlphaListener {

        public final KeyboardSettingsFragment page;

        public BgTransparencyListener(KeyboardSettingsFragment settingsFragment) {
            this.page = settingsFragment;
        }

        @Override
        public final void onStartTracking() {
        }

        @Override
        public final void onStopTracking() {
        }

        @Override
        public final void onProgressChanged(int p) {
            // Progress is treated as a percentage: p = 40 gives alpha 0.4.
            this.page.darkBgView.setAlpha(((float) p) / 100.0f);
            this.page.editor.putInt("dark_bg_transparancy2", p);
            // Committed on every change, so one drag writes the preference many times.
            this.page.editor.commit();
        }
    }
