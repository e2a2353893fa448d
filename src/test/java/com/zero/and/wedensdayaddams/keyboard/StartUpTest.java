/*
 * Checks the start-up flow: which screen the launcher's splash opens, how the enable screen
 * advances, what the home page offers and seeds, and what the application's onCreate leaves
 * behind. setIme writes the enabled list and the default keyboard into the secure settings. next
 * reduces the next started intent to its target class, or to its action when the intent is
 * implicit. PickerShadow replaces the system picker so a request for it sets a static flag, which
 * a test must reset before relying on it.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import g4.s2_2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Launch, enable, home screen and application start-up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartUpTest.PickerShadow.class)
public class StartUpTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Short component form of this keyboard's id, compared against the enabled list and the
     * default setting.
     */
    private final String ime = app.getPackageName() + "/.SimpleIME";

    /** Records the system's input method picker being asked for. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static, so it keeps its value across shadow instances until a test resets it.
         */
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }

    /**
     * Stores the colon-separated list of enabled ids and the default id; null clears a setting.
     */
    private void setIme(String enabled, String current) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, enabled);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, current);
    }

    /**
     * Returns null when nothing was started, the class name for explicit intents, and the action
     * for implicit ones such as the input method settings.
     */
    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /**
     * Uses the package's launch intent, so the splash receives what a launcher would send.
     */
    private Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    // The launcher's splash opens MainPage for an enabled, default keyboard and finishes.
    @Test
    public void splashOpensMainPage() {
        setIme("com.other/.Ime:" + ime, ime);
        Activity splash = launch();
        assertEquals(MainPage.class.getName(), next());
        assertTrue(splash.isFinishing());
    }

    // Not enabled (unset or other keyboards only) or not default -> EnableActivity.
    @Test
    public void splashOpensEnableUntilEnabledAndDefault() {
        // Both settings unset; only another keyboard enabled while ours is default; ours enabled
        // but another is default; ours enabled with an empty default.
        String[][] cases = {{null, null}, {"com.other/.Ime", ime}, {ime, "com.other/.Ime"}, {ime, ""}};
        for (String[] c : cases) {
            setIme(c[0], c[1]);
            Activity splash = launch();
            assertEquals(EnableActivity.class.getName(), next());
            assertTrue(splash.isFinishing());
        }
    }

    // The buttons open the input method settings and picker; enabled and default -> MainPage.
    @Test
    public void enableLeadsToMainPage() {
        ActivityController<EnableActivity> controller = Robolectric.buildActivity(EnableActivity.class,
                new Intent(app, EnableActivity.class)).setup();
        EnableActivity enable = controller.get();
        enable.findViewById(R.id.btn_enable_keyboard).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next());
        // Reset first, since the static flag may still be set from an earlier test in the same
        // process.
        PickerShadow.shown = false;
        enable.findViewById(R.id.btn_select_keyboard).performClick();
        assertTrue(PickerShadow.shown);
        // Opening the picker starts no activity.
        assertNull(next());

        setIme(ime, ime);
        // Pausing and resuming makes the screen check the settings again, as it would when the
        // user returns from them.
        controller.pause().resume();
        assertEquals(MainPage.class.getName(), next());
        assertTrue(enable.isFinishing());
    }

    // It waits for both steps, goes on when the picker closes, and only once.
    @Test
    public void enableWaitsForBothSteps() {
        setIme(ime, null);
        ActivityController<EnableActivity> controller = Robolectric.buildActivity(EnableActivity.class,
                new Intent(app, EnableActivity.class)).setup();
        // Gaining focus with only the enable step done starts nothing.
        controller.windowFocusChanged(true);
        assertNull(next());
        setIme(ime, ime);
        // Both steps are now done, yet losing focus still starts nothing.
        controller.windowFocusChanged(false);
        assertNull(next());
        controller.windowFocusChanged(true);
        assertEquals(MainPage.class.getName(), next());
        // A later resume must not open MainPage a second time.
        controller.pause().resume();
        assertNull(next());
    }

    // The home screen's drawer and tiles, rating row and ignored review failure.
    @Test
    public void mainPageOpensItsScreens() {
        MainPage page = Robolectric.buildActivity(MainPage.class, new Intent(app, MainPage.class)).setup().get();
        assertNotNull(page.getSupportActionBar());
        assertTrue(page.findViewById(R.id.drawer_layout) instanceof AdvanceDrawerLayout);
        assertTrue(page.findViewById(R.id.nav_view) instanceof NavigationView);
        // Idling 2000 ms must neither start a screen nor finish the page.
        ImeHost.idle(2000);
        assertNull(next());
        assertFalse(page.isFinishing());

        // Parallel arrays: tile i must open screens[i].
        int[] tiles = {R.id.cl_background, R.id.cl_keyboard_background_store, R.id.cl_theme, R.id.cl_language, R.id.cl_setting};
        Class<?>[] screens = {Photo.class, KeyIcon.class, Theme.class, Languages.class, KeyboardSetting.class};
        for (int i = 0; i < tiles.length; i++) {
            page.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), next());
        }
        page.findViewById(R.id.ratingbarrr).performClick();
        // Read directly, because the rate intent's action and data are checked rather than its
        // class.
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());
    }

    // The first launch seeds the feedback defaults; later launches keep the user's values.
    @Test
    public void mainPageSeedsDefaultsOnce() {
        Robolectric.buildActivity(MainPage.class, new Intent(app, MainPage.class)).setup();
        SharedPreferences prefs = app.getSharedPreferences("photo_keyboard", 0);
        // Each default is the opposite of the seeded value, so a missing key fails.
        assertFalse(prefs.getBoolean("viberation", true));
        assertFalse(prefs.getBoolean("sound", true));
        assertTrue(prefs.getBoolean("preview", false));
        // Flips every value; a second MainPage must leave them unchanged.
        prefs.edit().putBoolean("viberation", true).putBoolean("sound", true).putBoolean("preview", false).commit();
        Robolectric.buildActivity(MainPage.class, new Intent(app, MainPage.class)).setup();
        assertTrue(prefs.getBoolean("viberation", false));
        assertTrue(prefs.getBoolean("sound", false));
        assertFalse(prefs.getBoolean("preview", true));
    }

    // The manifest's application runs the ads initialization to its end, once per process.
    @Test
    public void applicationInitializesAdsOnce() {
        assertTrue(app instanceof MyApplication);
        s2_2 ads = s2_2.a();
        // Resets d and f so that the checks after onCreate see only what that call set.
        ads.d = false;
        ads.f = null;
        app.onCreate();
        assertTrue(ads.d);
        assertFalse(ads.c);
        assertNotNull(ads.f);
        // Cleared again; a second onCreate must leave f null.
        ads.f = null;
        app.onCreate();
        assertNull(ads.f);
    }
}
