/*
 * Plays through the app's start on Robolectric with native graphics and saves each screen as a
 * numbered PNG. start() runs the splash chain twice: first as a fresh install, then after writing
 * the two secure settings, so the second run sees this keyboard as enabled and default. follow()
 * builds each activity from its intent, saves it, then takes the next started intent that names a
 * component. The keyboard service is then created by hand and handed an EditText's connection, and
 * its input view is saved. save() measures and lays the view out to the display's size, draws it
 * into a bitmap and writes a PNG named with the running counter.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here, where Robolectric is its host: does what a phone does. The launcher
 * starts SplashActivity and each started screen is followed; then the user enables this
 * keyboard and makes it the default, and the system starts SimpleIME for a text field.
 * Writes target/start/*.png of each screen shown and of the keyboard.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File out = new File("target/start");
    /**
     * Running number that prefixes each file name, such as 1-SplashActivity.png, in the order the
     * screens were saved.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // The PNG writes in save() need this directory, which is resolved against the working
        // directory.
        out.mkdirs();
        follow(new Intent(app, SplashActivity.class));

        // The input method id in package/.ClassName form, written to both the enabled list and the
        // default entry.
        String ime = app.getPackageName() + "/.SimpleIME";
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, ime);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        follow(new Intent(app, SplashActivity.class));

        ServiceController<SimpleIME> controller = Robolectric.buildService(SimpleIME.class).create();
        SimpleIME service = controller.get();
        View input = service.onCreateInputView();
        EditText field = new EditText(app);
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        // doStartInput is called by reflection with restarting set to false, handing the service
        // the field's connection and EditorInfo.
        ReflectionHelpers.callInstanceMethod(service, "doStartInput",
                ReflectionHelpers.ClassParameter.from(InputConnection.class, connection),
                ReflectionHelpers.ClassParameter.from(EditorInfo.class, info),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
        service.onStartInputView(info, false);
        // One second of looper time lets posted work and layout finish before the view is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // AT_MOST lets the keyboard take its own height, where an activity window is measured to
        // the full display height.
        save(input, "keyboard", View.MeasureSpec.AT_MOST);
    }

    // Starts the intent's activity, saves what it shows, then follows every activity it starts.
    private void follow(Intent intent) throws Exception {
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            save(activity.getWindow().getDecorView(), activity.getClass().getSimpleName(), View.MeasureSpec.EXACTLY);
            // Intents with no component, such as implicit ones, are skipped because Class.forName
            // needs a class name. The loop ends when no started intent is left.
            intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private void save(View view, String name, int heightMode) throws Exception {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, heightMode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max keeps the bitmap at least 1 px high, since createBitmap rejects a zero height.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The counter is raised before the name is built, so the first file is numbered 1 and the
        // log line below reuses the same number.
        try (FileOutputStream stream = new FileOutputStream(new File(out, (++shot) + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("AppStart: wrote " + new File(out, shot + "-" + name + ".png"));
    }
}
