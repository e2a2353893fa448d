package com.zero.and.wedensdayaddams.keyboard;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The keyboard's background, overlay and keys, read from real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LookTest {
    // The placeholder art is one colour each: mipmap bg2, bg5, k1, k01 and drawable key_b1.
    private static final int BG2 = 0xFF6B4B1B, BG5 = 0xFF1B6B3B, K1 = 0xFF225472, K01 = 0xFF722222, KEY_B1 = 0xFF37474F;
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);

    // A theme, a colour, an image or none, each written as the app writes it (clearing the
    // others), is what the next field shows, with nothing of the one before.
    @Test
    public void backgrounds() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bg.png");
        Bitmap blue = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImeHost h = new ImeHost();
        int[] themes = {R.mipmap.bg5, 0, 0, 0, R.mipmap.bg5};
        int[] colors = {0, Color.RED, 0, 0, 0};
        String[] uris = {"", "", Uri.fromFile(image).toString(), "", ""};
        int[] shown = {BG5, Color.RED, Color.BLUE, BG2, BG5};
        for (int i = 0; i < shown.length; i++) {
            prefs.edit().putInt("theme_bg", themes[i]).putInt("bg_color", colors[i]).putString("bg_uri", uris[i]).commit();
            h.startField(new EditorInfo());
            // Glide loads an image on its own threads.
            for (int wait = 0; wait < 200 && background(h) != shown[i]; wait++) {
                Thread.sleep(10);
            }
            assertEquals("step " + i, shown[i], background(h));
        }
    }

    // A landscape change shows the *2 set and stores the orientation that picks it at the next
    // field; portrait brings the first set back, under the dark overlay at the stored percentage.
    @Test
    public void landscape() {
        prefs.edit().putInt("bg_color", Color.RED).putInt("dark_bg_transparancy", 10)
                .putInt("theme_bg2", R.mipmap.bg5).putInt("dark_bg_transparancy2", 60).commit();
        ImeHost h = new ImeHost();
        Configuration config = new Configuration(h.ime.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        h.ime.onConfigurationChanged(config);
        assertEquals(BG5, background(h));
        assertEquals(0.6f, h.ime.darkOverlay.getAlpha(), 0.001f);
        prefs.edit().remove("theme_bg2").putInt("bg_color2", Color.BLUE).commit();
        h.startField(new EditorInfo());
        assertEquals(Color.BLUE, background(h));
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        h.ime.onConfigurationChanged(config);
        h.startField(new EditorInfo());
        assertEquals(Color.RED, background(h));
        assertEquals(View.VISIBLE, h.ime.darkOverlay.getVisibility());
        assertEquals(0.1f, h.ime.darkOverlay.getAlpha(), 0.001f);
    }

    // Keys are drawn on key_bg (default key_b1) with labels in text_color (default white), or
    // key_bg2 and text_color2 while the stored orientation is 1; refreshKeyboardView redraws.
    @Test
    public void keys() {
        ImeHost h = new ImeHost();
        assertKeys(KEY_B1, Color.WHITE);
        prefs.edit().putInt("key_bg", R.mipmap.k1).putInt("text_color", Color.RED)
                .putInt("key_bg2", R.mipmap.k01).putInt("text_color2", Color.GREEN).commit();
        assertFalse(SimpleIME.keyboardView.isDirty());
        SimpleIME.refreshKeyboardView();
        assertTrue(SimpleIME.keyboardView.isDirty());
        assertKeys(K1, Color.RED);
        prefs.edit().putInt("orientation", 1).commit();
        assertKeys(K01, Color.GREEN);
    }

    private static void assertKeys(int keyColor, int textColor) {
        CustomKeyboardview view = SimpleIME.keyboardView;
        Bitmap drawn = draw(view);
        int gap = view.getResources().getDimensionPixelSize(R.dimen.ime_key_gap);
        boolean label = false;
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            assertEquals(key.label.toString(), keyColor, drawn.getPixel(key.x + key.width / 2, key.y + key.height - gap - 2));
            for (int x = key.x; x < key.x + key.width && "w".contentEquals(key.label); x++) {
                for (int y = key.y; y < key.y + key.height; y++) {
                    label |= drawn.getPixel(x, y) == textColor;
                }
            }
        }
        assertTrue(label);
    }

    // The centre of what the background view shows; KenBurnsView fits its image from the second draw on.
    private static int background(ImeHost h) {
        ImeHost.idle(0);
        draw(h.ime.backgroundImage);
        Bitmap drawn = draw(h.ime.backgroundImage);
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
