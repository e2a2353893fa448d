/*
 * Starts Photo as MainPage does and checks its two pages, each a fragment in a two-page pager,
 * plus Crop, whose result Photo receives. The two pages write the same preference names, page 1
 * with "2" appended, as key() maps them; ownImage then checks that the keyboard service picks the
 * plain or the suffixed key by the orientation preference. Photo is built lazily by page(), which
 * waits for the delayed pager, taps the page's tab and returns the fragment's view. Dialog pages
 * are reached through ShadowDialog, picks and crops through the activity shadow's
 * started-for-result queue, and images through a content resolver stream registered by picture().
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sdsmdg.harjot.crollerTest.Croller;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import colorpicker.ColorPickerView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo's two pages and Crop, started as MainPage starts Photo. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * One Robolectric application per test; prefs is the file Photo and the keyboard both use.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("photo_keyboard", 0);
    /**
     * Null until page() or pagesAndTabs builds the activity, so each test works with a single
     * Photo.
     */
    private Photo photo;

    /**
     * Photo's static uris outlive the test instance, so without this pickAndCropCancelled could
     * see a lastImageUri left by ownImage.
     */
    @After
    public void clearStatics() {
        Photo.tempImageUri = null;
        Photo.lastImageUri = null;
    }

    // Progress bar, then the two-page pager; the tabs switch pages and restyle both headers.
    @Test
    public void pagesAndTabs() {
        // Time is taken before the build so the wait below can be measured from creation.
        long created = SystemClock.uptimeMillis();
        photo = Robolectric.buildActivity(Photo.class, new Intent(app, Photo.class)).setup().get();
        assertEquals(View.VISIBLE, photo.findViewById(R.id.progressnar).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.loutall).getVisibility());
        // Runs the clock to 199 ms after creation, e.g. idle(194) if setup took 5 ms; the pager
        // must not exist yet, and one more millisecond must build it.
        ImeHost.idle(created + 199 - SystemClock.uptimeMillis());
        assertNull(photo.pager);
        ImeHost.idle(1);
        assertEquals(View.GONE, photo.findViewById(R.id.progressnar).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.loutall).getVisibility());
        assertEquals(2, photo.pager.getAdapter().getCount());
        assertTrue(fragment(0) instanceof app.keyboard.listeners.ThemeFragment);
        assertTrue(fragment(1) instanceof app.keyboard.listeners.KeyboardSettingsFragment);
        // Page 1 first, so the switch back to page 0 is a real change rather than the starting
        // state.
        for (int p : new int[]{1, 0}) {
            page(p);
            int white = app.getColor(R.color.white), black = app.getColor(R.color.black);
            assertEquals(p, photo.pager.getCurrentItem());
            // The selected tab's header text is white and the other black; the indicator and inner
            // background go the same way.
            assertEquals(p == 0 ? white : black, ((TextView) photo.findViewById(R.id.t1)).getCurrentTextColor());
            assertEquals(p == 1 ? white : black, ((TextView) photo.findViewById(R.id.tv2)).getCurrentTextColor());
            assertEquals(p == 0 ? View.VISIBLE : View.GONE, photo.findViewById(R.id.iv1).getVisibility());
            assertEquals(p == 1 ? View.VISIBLE : View.GONE, photo.findViewById(R.id.iv2).getVisibility());
            assertEquals(p == 0 ? R.drawable.tab_bginner : R.drawable.tab_bgouter,
                    res(photo.findViewById(R.id.rel_port).getBackground()));
            assertEquals(p == 1 ? R.drawable.tab_bginner : R.drawable.tab_bgouter,
                    res(photo.findViewById(R.id.rel_land).getBackground()));
        }
    }

    // On each page a strip background becomes the theme and clears image and colour.
    @Test
    public void backgroundStrip() {
        for (int p = 0; p < 2; p++) {
            // Stale image and colour are seeded first so the assertions below prove the strip
            // click clears them.
            prefs.edit().putString(key("bg_uri", p), "file:///old.jpg").putInt(key("bg_color", p), 5).commit();
            ViewGroup strip = page(p).findViewById(R.id.ll_horizontal_view);
            assertEquals(10, strip.getChildCount());
            ((ViewGroup) strip.getChildAt(3)).getChildAt(0).performClick();
            assertEquals(R.mipmap.bg4, prefs.getInt(key("theme_bg", p), 0));
            assertEquals(3, prefs.getInt(key("theme_pos", p), 0));
            assertEquals("", prefs.getString(key("bg_uri", p), null));
            assertEquals(0, prefs.getInt(key("bg_color", p), -1));
            // The preview on the page must show the chosen image at once, not only store it.
            assertEquals(R.mipmap.bg4, res(((ImageView) page(p).findViewById(R.id.iv_kbd_bg)).getDrawable()));
        }
    }

    // The two colour dialogs on each page; unset swatches show white, cancel changes nothing.
    @Test
    public void colourDialogs() {
        for (int p = 0; p < 2; p++) {
            // A theme and an image are seeded so that picking a background colour must clear both.
            prefs.edit().putInt(key("theme_bg", p), R.mipmap.bg2).putString(key("bg_uri", p), "file:///a.jpg").commit();
            View page = page(p);
            // No text or background colour is stored yet, so both swatches must show opaque white.
            assertEquals(0xFFFFFFFF, colour(page.findViewById(R.id.keycolorshown)));
            assertEquals(0xFFFFFFFF, colour(page.findViewById(R.id.fntcolor)));

            page.findViewById(R.id.iv_key_color).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Ten ms let the dismiss be processed before isShowing is read.
            ImeHost.idle(10);
            assertFalse(dialog.isShowing());
            assertFalse(prefs.contains(key("text_color", p)));

            int background = pickColour(page, R.id.iv_bg_color);
            assertEquals(background, prefs.getInt(key("bg_color", p), 0));
            assertEquals(0, prefs.getInt(key("theme_bg", p), -1));
            assertEquals("", prefs.getString(key("bg_uri", p), null));
            // The key-colour swatch follows the background colour until a text colour is chosen.
            assertEquals(background, colour(page.findViewById(R.id.keycolorshown)));
            assertEquals(background, colour(page.findViewById(R.id.iv_kbd_bg)));

            int text = pickColour(page, R.id.iv_key_color);
            assertEquals(text, prefs.getInt(key("text_color", p), 0));
            // Choosing the text colour must leave the background colour stored before it.
            assertEquals(background, prefs.getInt(key("bg_color", p), 0));
            assertEquals(text, colour(page.findViewById(R.id.fntcolor)));
            assertEquals(text, ((TextView) page.findViewById(R.id.tv_k1)).getCurrentTextColor());
            // The preview grid's cells are read only after a short idle so their colour is
            // current.
            ImeHost.idle(10);
            View cell = ((GridView) page.findViewById(R.id.grid_num)).getChildAt(0);
            assertEquals(text, ((TextView) cell.findViewById(R.id.tv_preview_key_label)).getCurrentTextColor());
        }
    }

    // The key-image dialog lists 69 images; a pick is stored and shown; save and cancel close.
    @Test
    public void keyImageDialog() {
        for (int p = 0; p < 2; p++) {
            View page = page(p);
            page.findViewById(R.id.iv_key_icon).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            GridView grid = dialog.findViewById(R.id.grid_key_bg);
            // 69 items from k01 at position 0 to k60 at position 68.
            assertEquals(69, grid.getAdapter().getCount());
            assertEquals(R.mipmap.k01, grid.getAdapter().getItem(0));
            assertEquals(R.mipmap.k60, grid.getAdapter().getItem(68));
            // A null view with position and id 12; the stored image for that position is k4.
            grid.performItemClick(null, 12, 12);
            ImeHost.idle(10);
            assertFalse(dialog.isShowing());
            assertEquals(R.mipmap.k4, prefs.getInt(key("key_bg", p), 0));
            assertEquals(R.mipmap.k4, res(((ImageView) page.findViewById(R.id.iv_k1)).getDrawable()));
            View cell = ((GridView) page.findViewById(R.id.grid_qwer)).getChildAt(0);
            assertEquals(R.mipmap.k4, res(((ImageView) cell.findViewById(R.id.iv_preview_key_bg)).getDrawable()));
            // Neither save nor cancel, opened without a pick, may change the stored key image.
            for (int button : new int[]{R.id.ll_save, R.id.ll_cancle}) {
                page.findViewById(R.id.iv_key_icon).performClick();
                dialog = ShadowDialog.getLatestDialog();
                dialog.findViewById(button).performClick();
                ImeHost.idle(10);
                assertFalse(dialog.isShowing());
            }
            assertEquals(R.mipmap.k4, prefs.getInt(key("key_bg", p), 0));
        }
    }

    // The knob starts at the stored darkness, and a turn stores it and sets the overlay alpha.
    @Test
    public void darkOverlayKnob() {
        // Page 0 reads dark_bg_transparancy and page 1 the same name with "2", so 40 and 70 tell
        // the pages apart.
        prefs.edit().putInt("dark_bg_transparancy", 40).putInt("dark_bg_transparancy2", 70).commit();
        for (int p = 0; p < 2; p++) {
            View page = page(p);
            Croller knob = page.findViewById(R.id.sb_dark_bg);
            View overlay = page.findViewById(R.id.iv_kbd_dark_bg);
            // progress is read through reflection; the overlay alpha is progress over 100, e.g. 40
            // gives 0.4.
            assertEquals(p == 0 ? 40 : 70, (int) ReflectionHelpers.getField(knob, "progress"));
            assertEquals(p == 0 ? 0.4f : 0.7f, overlay.getAlpha(), 0.001f);
            // A tap at the knob's top centre must set progress 50, stored and shown as alpha 0.5.
            touch(knob, knob.getWidth() / 2f, 1);
            assertEquals(50, prefs.getInt(key("dark_bg_transparancy", p), 0));
            assertEquals(0.5f, overlay.getAlpha(), 0.001f);
        }
    }

    // Change image asks once for storage, then picks; Crop saves the framed part in
    // the app folder and has it scanned; Photo stores and shows it, and the keyboard then uses it.
    @Test
    public void ownImage() throws Exception {
        for (int p = 0; p < 2; p++) {
            View page = page(p);
            // Removing first_time_permission makes the first click ask for storage; theme_bg and
            // bg_color are seeded to prove the crop result clears them.
            prefs.edit().remove("first_time_permission").putInt(key("theme_bg", p), R.mipmap.bg2)
                    .putInt(key("bg_color", p), 7).commit();
            page.findViewById(R.id.iv_change_image).performClick();
            // Robolectric records the permission request as an activity started for result, with
            // the names in the request intent's extra.
            assertEquals(1, shadowOf(photo).getLastRequestedPermission().requestCode);
            Intent ask = shadowOf(photo).getNextStartedActivityForResult().intent;
            String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
            shadowOf(app).grantPermissions(asked);
            // Result 0 is PERMISSION_GRANTED, fed back as the system would deliver it.
            shadowOf(photo).receiveResult(ask, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));
            // With permission granted, the same button now starts the picker.
            page.findViewById(R.id.iv_change_image).performClick();
            Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
            Uri picture = picture(400, 300);
            shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
            // Photo keeps the picked uri in a static field before it starts Crop.
            assertEquals(picture, Photo.tempImageUri);
            Intent cropIntent = shadowOf(photo).getNextStartedActivityForResult().intent;
            // Crop is built from the intent Photo started, so it sees exactly what Photo sent.
            Crop crop = Robolectric.buildActivity(Crop.class, cropIntent).setup().get();
            crop.findViewById(R.id.btn_crop_done).performClick();
            // Crop puts the saved file's uri in Photo.lastImageUri.
            File saved = new File(Photo.lastImageUri.getPath());
            assertEquals(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)),
                    saved.getParentFile());
            Bitmap out = BitmapFactory.decodeFile(saved.getPath());
            // The saved image must match Crop's frame size, not the 400 by 300 source.
            assertEquals(crop.cropView.frame.width(), out.getWidth());
            assertEquals(crop.cropView.frame.height(), out.getHeight());
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
            String cropped = Photo.lastImageUri.toString();
            // Crop's own result code and intent are handed back to Photo as the system would.
            shadowOf(photo).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

            assertEquals(cropped, prefs.getString(key("bg_uri", p), null));
            assertEquals(0, prefs.getInt(key("theme_bg", p), -1));
            assertEquals(0, prefs.getInt(key("bg_color", p), -1));
            // The uri Glide was given is read from each view, since no image is decoded under
            // Robolectric.
            assertEquals(Uri.parse(cropped), glideModel(page.findViewById(R.id.iv_kbd_bg)));
            assertEquals(Uri.parse(cropped), glideModel(page.findViewById(R.id.customizebg)));
        }
        ImeHost host = new ImeHost();
        // With no orientation preference the service reads page 0's bg_uri.
        assertEquals(Uri.parse(prefs.getString("bg_uri", null)), glideModel(host.view.findViewById(R.id.iv_bg_image)));
        prefs.edit().putInt("orientation", 1).commit();
        // A new field is started so the service rereads the orientation preference and switches to
        // page 1's bg_uri2.
        host.startField(new android.view.inputmethod.EditorInfo());
        assertEquals(Uri.parse(prefs.getString("bg_uri2", null)), glideModel(host.view.findViewById(R.id.iv_bg_image)));
    }

    // A grant makes the app folder and says so only once; a refusal says so.
    @Test
    public void permissionResults() {
        // Builds Photo; the page view itself is not needed.
        page(0);
        String[] write = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // -1 is PERMISSION_DENIED.
        photo.onRequestPermissionsResult(1, write, new int[]{-1});
        assertEquals("Please Allow Permission to Set Photo on Keyboard", ShadowToast.getTextOfLatestToast());
        // Empty arrays count as a refusal: a second toast, and the flag stays unset.
        photo.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(prefs.getBoolean("first_time_permission", false));
        photo.onRequestPermissionsResult(1, write, new int[]{0});
        assertEquals("Now Choose Image From Gallery", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("first_time_permission", false));
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)).isDirectory());
        // A second grant and a refusal under request code 2 add no toast, so the count stays at 3.
        photo.onRequestPermissionsResult(1, write, new int[]{0});
        photo.onRequestPermissionsResult(2, write, new int[]{-1});
        assertEquals(3, ShadowToast.shownToastCount());
    }

    // A cancelled or empty pick opens no Crop; a Crop backed out stores nothing.
    @Test
    public void pickAndCropCancelled() throws Exception {
        // With the flag set, each click goes straight to the picker.
        prefs.edit().putBoolean("first_time_permission", true).commit();
        for (int p = 0; p < 2; p++) {
            View page = page(p);
            for (int attempt = 0; attempt < 3; attempt++) {
                page.findViewById(R.id.iv_change_image).performClick();
                Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
                // Attempt 0 is cancelled with data, attempt 1 is OK with no intent, attempt 2 is
                // OK with a picture; only the last may start Crop.
                shadowOf(photo).receiveResult(pick, attempt == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                        attempt == 1 ? null : new Intent().setData(picture(40, 30)));
            }
            Intent cropIntent = shadowOf(photo).getNextStartedActivityForResult().intent;
            // A second queued start would mean an earlier attempt also opened Crop.
            assertNull(shadowOf(photo).getNextStartedActivityForResult());
            Crop crop = Robolectric.buildActivity(Crop.class, cropIntent).setup().get();
            crop.onBackPressed();
            assertTrue(crop.isFinishing());
            shadowOf(photo).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
            assertNull(Photo.lastImageUri);
            // Photo must store nothing under that page's key when Crop comes back cancelled.
            assertFalse(prefs.contains(key("bg_uri", p)));
        }
    }

    private Object fragment(int p) {
        // Uses the tag FragmentPagerAdapter gives its fragments, "android:switcher:" plus pager id
        // and position.
        return photo.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + p);
    }

    // Photo as MainPage starts it, once its pager is built; the tab of page p is tapped.
    private View page(int p) {
        // 200 ms is the delay pagesAndTabs shows before the pager exists.
        if (photo == null) {
            photo = Robolectric.buildActivity(Photo.class, new Intent(app, Photo.class)).setup().get();
            ImeHost.idle(200);
        }
        photo.findViewById(p == 0 ? R.id.rel_port : R.id.rel_land).performClick();
        // Lets the pager finish scrolling to the tapped page before its fragment's view is read.
        ImeHost.idle(1000);
        return ((androidx.fragment.app.Fragment) fragment(p)).getView();
    }

    // Opens the colour dialog of the given button and touches its middle swatch.
    private static int pickColour(View page, int button) {
        // The dialog is given ten ms to be laid out before its picker is searched.
        page.findViewById(button).performClick();
        ImeHost.idle(10);
        ColorPickerView picker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        touch(picker, picker.getWidth() / 2f, picker.getHeight() / 2f);
        return picker.getSelectedColor();
    }

    /**
     * Depth-first search of a view tree for the first ColorPickerView; null when there is none.
     */
    private static ColorPickerView find(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorPickerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A down and an up at one point with zero times, read by the view as a tap.
     */
    private static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    // An image as a gallery hands it back: a content uri to a PNG.
    private Uri picture(int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An all-black PNG of the given size, encoded in memory by ImageIO.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        // The width is part of the uri, so pictures of different widths get different uris.
        Uri uri = Uri.parse("content://gallery/images/" + width);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    private static String key(String name, int page) {
        // Page 1 stores under the name with "2" appended, e.g. "bg_uri" becomes "bg_uri2".
        return page == 0 ? name : name + "2";
    }

    private static int res(Drawable drawable) {
        // The resource id Robolectric recorded for the drawable, so image checks compare ids
        // rather than pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static int colour(View view) {
        // Throws ClassCastException unless the background is a plain ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static Object glideModel(View view) {
        // Reads the private model field of the object Glide stored on the view under its custom
        // view target tag, compared in the tests with the uri that was loaded.
        return ReflectionHelpers.getField(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model");
    }
}
