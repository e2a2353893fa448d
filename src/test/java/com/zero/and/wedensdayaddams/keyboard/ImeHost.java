package com.zero.and.wedensdayaddams.keyboard;

import android.app.Activity;
import android.app.Application;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts SimpleIME for an EditText as the system does, presses keys as KeyboardView
 * does, and idles the main looper. The field and the keyboard's view are shown in one window, as on a
 * phone, so key events reach the field and the view lays out as when shown.
 */
public class ImeHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final SimpleIME ime;
    public final View view;
    public final Activity window = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
    public final LinearLayout screen = new LinearLayout(window);
    public EditText field;

    public ImeHost() {
        // Without this, MediaPlayer.create(ctx, R.raw.kbd) gives null under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.kbd), new ShadowMediaPlayer.MediaInfo(100, 0));
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        view = ime.onCreateInputView();
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(view);
        window.setContentView(screen);
        startField(new EditorInfo());
    }

    /** A new field with the info's imeOptions and inputType takes the keyboard, as the system hands it over. */
    public void startField(EditorInfo info) {
        screen.removeView(field);
        field = new EditText(window);
        field.setImeOptions(info.imeOptions);
        if (info.inputType != 0) {
            field.setInputType(info.inputType);
        }
        screen.addView(field, 0);
        field.requestFocus();
        InputConnection connection = field.onCreateInputConnection(info);
        ReflectionHelpers.callInstanceMethod(ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(info, false);
        frame();
    }

    /** Taps keys as KeyboardView reports them: onPress on touch, onKey and onRelease on lift. */
    public void key(int... codes) {
        for (int code : codes) {
            hold(code, 0);
        }
    }

    public void hold(int code, long millis) {
        Keyboard pressedOn = SimpleIME.keyboardView.getKeyboard();
        ime.onPress(code);
        idle(millis);
        // As in KeyboardView, a keyboard set during the press aborts the key: no onKey, no onRelease.
        if (SimpleIME.keyboardView.getKeyboard() == pressedOn) {
            ime.onKey(code, new int[]{code});
            ime.onRelease(code);
        }
        idle(0);
    }

    public void click(int id) {
        view.findViewById(id).performClick();
        frame();
    }

    /** Idles until the window has laid out again. */
    public static void frame() {
        idle(16);
    }

    public int visibility(int id) {
        return view.findViewById(id).getVisibility();
    }

    public String text() {
        return field.getText().toString();
    }

    /** The labels of the layout the keyboard shows. */
    public static String shown() {
        return labels(SimpleIME.keyboardView.getKeyboard());
    }

    public static String labels(int xml) {
        return labels(new Keyboard(RuntimeEnvironment.getApplication(), xml));
    }

    public static String labels(Keyboard keyboard) {
        StringBuilder labels = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) {
            labels.append(key.label).append(' ');
        }
        return labels.toString();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
