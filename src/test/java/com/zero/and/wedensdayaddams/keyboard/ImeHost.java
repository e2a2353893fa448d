package com.zero.and.wedensdayaddams.keyboard;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: starts SimpleIME for an EditText as the system does, and idles the main looper. */
public class ImeHost {
    public final SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
    public final View view = ime.onCreateInputView();
    public EditText field;

    public ImeHost() {
        startField(new EditorInfo());
    }

    /** A new text field takes the keyboard: its connection is handed to the service. */
    public void startField(EditorInfo info) {
        field = new EditText(RuntimeEnvironment.getApplication());
        info.imeOptions |= field.getImeOptions();
        InputConnection connection = field.onCreateInputConnection(info);
        ReflectionHelpers.callInstanceMethod(ime, "doStartInput",
                ClassParameter.from(InputConnection.class, connection),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.onStartInputView(info, false);
        idle(0);
    }

    public String text() {
        return field.getText().toString();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
