package com.zero.and.wedensdayaddams.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zero.and.wedensdayaddams.keyboard.ImeHost.labels;
import static com.zero.and.wedensdayaddams.keyboard.ImeHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Typing, digits and hot keys, key feedback. */
@RunWith(RobolectricTestRunner.class)
public class TypingTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);

    // Letters, shift, one capital, caps lock, delete and enter land in the field.
    @Test
    public void typing() {
        ImeHost h = new ImeHost();
        h.key('h', 'i', -1, 'o', 'k', -1, 'a', 5001);
        assertEquals(labels(R.xml.eng_qwerty_captial), shown());
        h.key('W');
        assertEquals(labels(R.xml.qwerty), shown());
        h.key('e', 5011, 'L', 'L');
        assertEquals(labels(R.xml.eng_qwert_cap_lock), shown());
        h.key(5002, 'x', -5, -4, 'z');
        assertEquals(labels(R.xml.qwerty), shown());
        assertEquals("hiOKaWeLL\nz", h.text());
    }

    // The switch keys and the 123 button load symbols, numbers and letters, typing nothing.
    @Test
    public void layoutKeys() {
        ImeHost h = new ImeHost();
        int[][] steps = {{5003, R.xml.sym_qwerty1}, {5005, R.xml.sym_qwerty2}, {5006, R.xml.sym_qwerty1}, {5004, R.xml.qwerty}};
        for (int[] step : steps) {
            h.key(step[0]);
            assertEquals(labels(step[1]), shown());
        }
        ImageView icon = h.view.findViewById(R.id.iv_123);
        h.click(R.id.iv_digit);
        assertEquals(labels(R.xml.qwerty_123), shown());
        assertEquals(R.mipmap.iv_km_123_2, shadowOf(icon.getDrawable()).getCreatedFromResId());
        h.key('7', '+');
        h.click(R.id.iv_digit);
        assertEquals(labels(R.xml.qwerty), shown());
        assertEquals(R.mipmap.iv_km_123, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("7+", h.text());
    }

    // -5 deletes the letter or the whole emoji before the cursor, nothing in an empty field,
    // and a selection whole.
    @Test
    public void deleteKey() {
        ImeHost h = new ImeHost();
        h.field.setText("ab\uD83D\uDE00");
        h.field.setSelection(1);
        h.key(-5);
        assertEquals("b\uD83D\uDE00", h.text());
        h.field.setSelection(3);
        h.key(-5, -5, -5);
        assertEquals("", h.text());
        h.field.setText("abcd");
        h.field.setSelection(1, 3);
        h.key(-5);
        assertEquals("ad", h.text());
    }

    // -4 runs the action of go, search and send fields; other fields get the Enter key, down and up.
    @Test
    public void enterKey() {
        ImeHost h = new ImeHost();
        for (int action : new int[]{EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE}) {
            EditorInfo info = new EditorInfo();
            info.imeOptions = action;
            info.inputType = InputType.TYPE_CLASS_TEXT;
            h.startField(info);
            List<Integer> ran = new ArrayList<>();
            h.field.setOnEditorActionListener((v, id, event) -> ran.add(event == null ? id : -event.getKeyCode()));
            h.key(-4);
            assertEquals(action == EditorInfo.IME_ACTION_DONE ? Arrays.asList(-66, -66) : Arrays.asList(action), ran);
        }
    }

    // The space, delete and enter bars act once on touch and every 100 ms while held, until
    // release or cancel; delete takes a selection whole.
    @Test
    public void repeatingBars() {
        ImeHost h = new ImeHost();
        h.click(R.id.iv_emoji);
        touch(h, R.id.iv_space, 350, MotionEvent.ACTION_UP);
        assertEquals("    ", h.text());
        h.key('a', 'b', 'c');
        touch(h, R.id.iv_delete, 100, MotionEvent.ACTION_UP);
        assertEquals("    a", h.text());
        touch(h, R.id.iv_enter, 100, MotionEvent.ACTION_UP);
        assertEquals("    a\n\n", h.text());
        h.field.setSelection(1, 6);
        touch(h, R.id.iv_delete, 0, MotionEvent.ACTION_UP);
        assertEquals(" \n", h.text());
        for (int id : new int[]{R.id.iv_space, R.id.iv_enter, R.id.iv_space, R.id.iv_delete}) {
            touch(h, id, 0, MotionEvent.ACTION_CANCEL);
        }
        assertEquals("  \n\n", h.text());
    }

    private static void touch(ImeHost h, int id, long millis, int end) {
        View bar = h.view.findViewById(id);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ImeHost.idle(millis);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, end, 0, 0, 0));
        ImeHost.idle(1000);
    }

    // HotKeys shows the ten stored hot keys and saves all, an emptied one empty; a
    // tapped digit types it, held until the timer has ticked down its hot key; a release resets the hold.
    @Test
    public void hotKeys() {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < 10; i++) {
            editor.putString("ed" + i, "text " + i);
        }
        editor.commit();
        HotKeys screen = Robolectric.buildActivity(HotKeys.class).setup().get();
        int[] ids = {R.id.ed0, R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4, R.id.ed5, R.id.ed6, R.id.ed7, R.id.ed8, R.id.ed9};
        for (int i = 0; i < 10; i++) {
            EditText field = screen.findViewById(ids[i]);
            assertEquals("text " + i, field.getText().toString());
            field.setText(i == 4 ? "" : "new " + i);
        }
        screen.findViewById(R.id.ll_save).performClick();
        for (int i = 0; i < 10; i++) {
            assertEquals(i == 4 ? "" : "new " + i, prefs.getString("ed" + i, null));
        }
        assertEquals("Hot Keys are save successfully..", ShadowToast.getTextOfLatestToast());
        ImeHost h = new ImeHost();
        h.key('3');
        h.hold('3', 2100);
        h.key('3');
        assertEquals("3new 33", h.text());
    }

    // With no hot key saved, a shorter hold types the digit and a full hold nothing.
    @Test
    public void digitHolds() {
        ImeHost h = new ImeHost();
        h.hold('5', 1500);
        h.hold('6', 2100);
        assertEquals("5", h.text());
    }

    // With sound, viberation and preview on, a key shows its preview, clicks and vibrates 50 ms;
    // each setting off silences its feedback, and the key still types.
    @Test
    public void feedbackOn() {
        prefs.edit().putBoolean("sound", true).putBoolean("viberation", true).putBoolean("preview", true).commit();
        ImeHost h = new ImeHost();
        ShadowVibrator vibrator = shadowOf((Vibrator) h.ime.getSystemService(Context.VIBRATOR_SERVICE));
        h.ime.onPress(-5);
        assertFalse(SimpleIME.keyboardView.isPreviewEnabled());
        h.ime.onPress('q');
        assertTrue(SimpleIME.keyboardView.isPreviewEnabled());
        assertFalse(h.ime.clickSound.isPlaying() || vibrator.isVibrating());
        h.ime.onKey('q', new int[]{'q'});
        assertTrue(h.ime.clickSound.isPlaying());
        assertTrue(vibrator.isVibrating());
        assertEquals(50, vibrator.getMilliseconds());
        ImeHost.idle(1000);
        prefs.edit().putBoolean("sound", false).putBoolean("viberation", false).putBoolean("preview", false).commit();
        h.key('q');
        assertFalse(SimpleIME.keyboardView.isPreviewEnabled());
        assertFalse(h.ime.clickSound.isPlaying() || vibrator.isVibrating());
        assertEquals("qq", h.text());
    }
}
