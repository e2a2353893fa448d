/*
 * Drives the keyboard's settings, key icon and theme screens under Robolectric, checking the
 * shared "photo_keyboard" preferences, view state and the intents the application records. Each
 * test opens a screen through start, clicks rows, a colour picker or list cells, then reads
 * results back: preferences directly, the key colour through swatch, and launched screens through
 * next. next consumes recorded intents one at a time, so the order of clicks and checks must
 * match. The key icon and theme tests create an ImeHost first and read the keyboard view through
 * the static SimpleIME.keyboardView.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import colorpicker.ColorPickerView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Keyboard settings, key icons and themes (hot keys: TypingTest). */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same preference file the screens write, so a value stored by a click is visible here at
     * once, and values put here are read by screens started afterwards.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("photo_keyboard", 0);

    /**
     * Builds the screen from an explicit intent and runs its lifecycle with setup(). It then calls
     * ImeHost.idle(100) before returning the activity, so work posted during setup has a chance to
     * run before the test touches views.
     */
    private <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        ImeHost.idle(100);
        return activity;
    }

    /**
     * Depth-first search that returns the first view of the given type, checking the view itself
     * before its children and the children in index order; null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test sits in the loop condition, so a plain View ends the loop before any
        // cast to ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Assumes the swatch's background is a ColorDrawable and returns its ARGB colour; any other
     * background type throws ClassCastException.
     */
    private static int swatch(Activity screen) {
        return ((ColorDrawable) screen.findViewById(R.id.iv_key_color).getBackground()).getColor();
    }

    /**
     * Pops the oldest not yet read started intent, or null when none is left.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    // A row toggles its setting, a picked key colour is stored and shown, key icon opens KeyIcon.
    @Test
    public void keyboardSettingStoresChoices() {
        KeyboardSetting setting = start(KeyboardSetting.class);
        // Sound reads true when unset, so one click on its row must leave both the stored value
        // and the switch off.
        setting.findViewById(R.id.rl_key_sound).performClick();
        assertFalse(prefs.getBoolean("sound", true));
        assertFalse(((Switch) setting.findViewById(R.id.sound)).isChecked());

        setting.findViewById(R.id.key_color).performClick();
        ImeHost.idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // Touches the centre of the picker; this needs the dialog to have laid the picker out,
        // since a zero size would put the touch at 0,0.
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap; the picked colour is read back
        // from the picker itself.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        int color = picker.getSelectedColor();
        // The swatch shows white when nothing is stored, so a white pick could not prove that the
        // choice was saved.
        assertNotEquals(Color.WHITE, color);
        assertEquals(color, prefs.getInt("text_color", 0));
        assertEquals(color, swatch(setting));

        setting.findViewById(R.id.key_icon).performClick();
        assertEquals(KeyIcon.class.getName(), next().getComponent().getClassName());
    }

    // Switches show stored values (unset is on), each row toggles only its own
    // setting, the switch itself is not clickable; the swatch shows text_color, unset white.
    @Test
    public void keyboardSettingShowsStoredValues() {
        KeyboardSetting setting = start(KeyboardSetting.class);
        assertEquals(Color.WHITE, swatch(setting));
        String[] keys = {"viberation", "sound", "preview"};
        int[] rows = {R.id.rl_key_viberation, R.id.rl_key_sound, R.id.rl_key_preview};
        int[] switches = {R.id.viberation, R.id.sound, R.id.preview};
        for (int i = 0; i < 3; i++) {
            Switch toggle = setting.findViewById(switches[i]);
            assertTrue(toggle.isChecked());
            assertFalse(toggle.isClickable());
        }
        // commit() writes synchronously, so the screen started next reads these values when it is
        // created.
        prefs.edit().putBoolean("viberation", false).putBoolean("sound", true).putBoolean("preview", false)
                .putInt("text_color", Color.RED).commit();
        setting = start(KeyboardSetting.class);
        assertEquals(Color.RED, swatch(setting));
        boolean[] values = {false, true, false};
        for (int i = 0; i < 3; i++) {
            assertEquals(values[i], ((Switch) setting.findViewById(switches[i])).isChecked());
            setting.findViewById(rows[i]).performClick();
            for (int j = 0; j < 3; j++) { // rows 0..i have been flipped, the rest not
                // Example with values {false, true, false} at i = 1: j = 0 gives true, j = 1 gives
                // false, j = 2 keeps false.
                boolean now = j <= i ? !values[j] : values[j];
                // The default is the opposite of the expected value, so a missing key fails
                // instead of passing by default.
                assertEquals(now, prefs.getBoolean(keys[j], !now));
                assertEquals(now, ((Switch) setting.findViewById(switches[j])).isChecked());
            }
        }
    }

    // Modification, feedback, share, rate and policy send their intents.
    @Test
    public void keyboardSettingSendsIntents() {
        KeyboardSetting setting = start(KeyboardSetting.class);
        // The share text must end with this URL, and the rate row's data must equal it exactly.
        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        setting.findViewById(R.id.ll_modification_layout).performClick();
        assertEquals(Photo.class.getName(), next().getComponent().getClassName());
        setting.findViewById(R.id.ll_feedback).performClick();
        assertEquals("mailto", next().getData().getScheme());
        setting.findViewById(R.id.ll_share_app).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser and carried in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        setting.findViewById(R.id.ll_rate_setting).performClick();
        assertEquals(store, next().getDataString());
        setting.findViewById(R.id.ll_policy).performClick();
        Intent policy = next();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(app.getString(R.string.privacy_policy_link), policy.getDataString());
    }

    // The 69 key images in order; a tap stores key_bg and redraws the running keyboard.
    @Test
    public void keyIconTapSetsKeyBackground() {
        // Created before the screen so a keyboard is running when a cell is tapped.
        new ImeHost();
        AdapterView<?> grid = start(KeyIcon.class).findViewById(R.id.grid_key_bg);
        // Checks the count plus the first, tenth and last entries of the image list.
        assertEquals(69, grid.getCount());
        assertEquals(R.mipmap.k01, grid.getItemAtPosition(0));
        assertEquals(R.mipmap.k1, grid.getItemAtPosition(9));
        assertEquals(R.mipmap.k60, grid.getItemAtPosition(68));
        // Child index 9 matches adapter position 9 only while the grid is unscrolled.
        View cell = grid.getChildAt(9);
        ImageView image = cell.findViewById(R.id.iv_key_icon_item);
        assertEquals(R.mipmap.k1, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Clears earlier redraws so only the tap's invalidation is counted.
        shadowOf(SimpleIME.keyboardView).clearWasInvalidated();
        cell.performClick();
        assertEquals(R.mipmap.k1, prefs.getInt("key_bg", 0));
        assertTrue(shadowOf(SimpleIME.keyboardView).wasInvalidated());
    }

    // Ten backgrounds; a tap stores theme_bg, clears bg_uri and bg_color, redraws the keyboard.
    @Test
    public void themeTapSetsBackground() {
        // Seeds both values so the test can see the tap reset them.
        prefs.edit().putString("bg_uri", "content://photo/1").putInt("bg_color", Color.BLUE).commit();
        new ImeHost();
        AdapterView<?> list = start(Theme.class).findViewById(R.id.lv_theme);
        assertEquals(10, list.getCount());
        assertEquals(R.mipmap.bg1, list.getItemAtPosition(0));
        assertEquals(R.mipmap.bg10, list.getItemAtPosition(9));
        shadowOf(SimpleIME.keyboardView).clearWasInvalidated();
        list.getChildAt(1).performClick();
        assertEquals(R.mipmap.bg2, prefs.getInt("theme_bg", 0));
        // bg_uri is set to an empty string rather than removed; a removed key would return the
        // null default.
        assertEquals("", prefs.getString("bg_uri", null));
        // The -1 default tells a stored 0 apart from a missing key.
        assertEquals(0, prefs.getInt("bg_color", -1));
        assertTrue(shadowOf(SimpleIME.keyboardView).wasInvalidated());
    }
}
