/*
 * Drives the keyboard service through ImeHost under Robolectric and checks its side panels: the
 * selected-language list, the emoji pager and its tabs, the saved-status list and the
 * more-settings buttons. Each test seeds state before it builds ImeHost, through DbHelper language
 * rows, the photo_keyboard preferences or saves made in AddStatus, so the service starts from that
 * state. The static helpers read the layout currently held by SimpleIME.keyboardView to find key
 * codes, take intents the application started, and read list rows as they are laid out, so the
 * assertions follow what is on screen.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.DbHelper;
import util.ActivityLauncher;

import static com.zero.and.wedensdayaddams.keyboard.ImeHost.labels;
import static com.zero.and.wedensdayaddams.keyboard.ImeHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Languages and the keyboard's panels. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    // Language (or key that loads page 1) | letters of page 1 | letters of page 2.
    private static final String[] PAGES = {"Hindi|क ख|ऍ", "Gujarati|ક ખ|ૐ",
            "Urdu|ق|ڑ", "Bulgarian|я в|ѝ", "Georgian|ქ|ჭ", "Greek|ς|ά", "Japanese|あ|ら", "Korean|ㅂ|ㅃ",
            "Norwegian|l ø|ò", "Russian|х ф|ъ ё", "Serbian|љ|č", "Swedish|ö ä ⇧ z|á ü", "Thai|ๅ|ฎ",
            "Turkish|ı|İ", "Ukrainian|ї|ґ", "French|a z|œ", "German|t z|ß", "Hindi QWERTY|ब ह|औ ऐ",
            "Gujarati QWERTY|બ હ|ઔ ઐ"};
    /**
     * Same preferences file name the tests seed and read; JUnit makes a new instance per test, so
     * each test gets its own handle.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("photo_keyboard", 0);
    private final DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());

    // Only languages saved as selected are listed, once each after reopening; the tapped one
    // is checked and shows after going back, after a second More, which closes the list, and at the
    // next field, which closes the panel.
    @Test
    public void languages() {
        // One row is switched off and two on; the assertion below expects exactly two rows, so
        // only rows with status 1 may be listed.
        db.updateLanguageStatus(1, 0);
        db.updateLanguageStatus(7, 1);
        db.updateLanguageStatus(15, 1);
        ImeHost h = new ImeHost();
        h.click(R.id.iv_more_setting);
        h.click(R.id.iv_s_language);
        // The list is shown, closed and opened again before its rows are read, so a list that
        // appended its rows on every opening would show four rows and fail.
        h.click(R.id.iv_show_more_setting);
        h.click(R.id.iv_s_language);
        ListView list = h.view.findViewById(R.id.lv_selected_language);
        assertEquals("Greek Turkish ", rows(list));
        list.getChildAt(1).performClick();
        // The checked state is read only after a frame has run, once the tap has been processed.
        ImeHost.frame();
        assertTrue(((CheckedTextView) list.getChildAt(1)).isChecked() && !((CheckedTextView) list.getChildAt(0)).isChecked());
        h.click(R.id.iv_show_more_setting);
        // labels(R.xml.turkish1) is the key labels of that layout, so the tapped language's first
        // page must be the one now on screen.
        assertEquals(labels(R.xml.turkish1), shown());
        h.click(R.id.iv_s_language);
        h.click(R.id.iv_more_setting);
        assertEquals(View.GONE, h.visibility(R.id.ll_selected_language));
        assertEquals(View.VISIBLE, h.visibility(R.id.ll_custom_kbd));
        h.click(R.id.iv_more_setting);
        h.click(R.id.iv_s_language);
        // A fresh EditorInfo stands for focus moving to another field; the panel must close while
        // the chosen layout stays.
        h.startField(new EditorInfo());
        assertEquals(View.GONE, h.visibility(R.id.ll_selected_language));
        assertEquals(View.VISIBLE, h.visibility(R.id.ll_custom_kbd));
        assertEquals(labels(R.xml.turkish1), shown());
        h.click(R.id.iv_s_add_languages);
        // next() takes the intent that iv_s_add_languages started from the application.
        assertEquals(Languages.class.getName(), next().getComponent().getClassName());
    }

    // Each language in the panel loads its own first page; each page onPress loads holds its
    // own letters, which it types, and its switch key leads to the other page.
    @Test
    public void languagePages() {
        // Status 1 on every id from 2 to 20 puts all 19 rows of PAGES in the list.
        for (int id = 2; id <= 20; id++) {
            db.updateLanguageStatus(id, 1);
        }
        ImeHost h = new ImeHost();
        ListView list = h.view.findViewById(R.id.lv_selected_language);
        StringBuilder typed = new StringBuilder();
        for (String row : PAGES) {
            String[] page = row.split("\\|");
            // Same key press emojiPanel makes before it uses a panel button.
            h.key(5003);
            h.click(R.id.iv_s_language);
            // getView builds the row for any adapter position, even one not laid out as a child of
            // the long list; the position comes from ActivityLauncher.selectedLanguages, so that
            // list must hold page[0] in adapter order, or indexOf returns -1.
            list.getAdapter().getView(ActivityLauncher.selectedLanguages.indexOf(page[0]), null, list).performClick();
            h.click(R.id.iv_show_more_setting);
            assertTrue(row, shown().contains(page[1]));
            // Switching twice must return to page 1, so a switch key that led to a third page
            // would fail the second check.
            h.key(switchKey());
            assertTrue(row, shown().contains(page[2]));
            h.key(switchKey());
            assertTrue(row, shown().contains(page[1]));
            // The first code point of the page-1 letters, e.g. "ö" from "ö ä ⇧ z".
            String letter = page[1].substring(0, page[1].offsetByCodePoints(0, 1));
            h.key(code(letter));
            typed.append(letter);
        }
        // All 19 first letters are typed into one field, so the text must be their concatenation
        // in PAGES order.
        assertEquals(typed.toString(), h.text());
    }

    /**
     * Finds the first key of the current layout whose label equals the given text and returns its
     * first code; 0 when none matches, which makes the typing check fail.
     */
    private static int code(String label) {
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            if (label.contentEquals(key.label)) {
                return key.codes[0];
            }
        }
        return 0;
    }

    /**
     * Returns the first key code, in layout order, that falls in 5007 to 5010 or 6011 to 6044; the
     * tests treat that key as the page switch, and 0 means none was found.
     */
    private static int switchKey() {
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            int code = key.codes[0];
            if (code >= 5007 && code <= 5010 || code >= 6011 && code <= 6044) {
                return code;
            }
        }
        return 0;
    }

    // iv_emoji shows the emoji panel, a tapped emoji is typed, iv_kbd returns to the selected letters.
    @Test
    public void emojiPanel() {
        // Written before ImeHost is built, so the service starts on the Greek layout that iv_kbd
        // must bring back.
        prefs.edit().putInt("selected_lang_id", R.xml.greek1).commit();
        ImeHost h = new ImeHost();
        h.key(5003);
        h.click(R.id.iv_emoji);
        assertEquals(View.VISIBLE, h.visibility(R.id.rel_emoji));
        assertEquals(View.GONE, h.visibility(R.id.ll_keyboard));
        GridView page = page(h);
        // Position 1 of the first emoji page, with id 1; the expected text is that grid item.
        page.performItemClick(page.getChildAt(1), 1, 1);
        assertEquals("\uD83D\uDE01", h.text());
        h.click(R.id.iv_kbd);
        assertEquals(View.GONE, h.visibility(R.id.rel_emoji));
        assertEquals(View.VISIBLE, h.visibility(R.id.ll_custom_kbd));
        assertEquals(labels(R.xml.greek1), shown());
    }

    // Each tab shows its page, led by the tab's own emoji, and highlights only itself; so does a swipe.
    @Test
    public void emojiTabs() {
        ImeHost h = new ImeHost();
        h.click(R.id.iv_emoji);
        int[] tabs = {R.id.ll_e1, R.id.ll_e2, R.id.ll_e3, R.id.ll_e4, R.id.ll_e5, R.id.ll_e6, R.id.ll_e7, R.id.ll_e8, R.id.ll_e9};
        int[] icons = {R.id.tv_e1, R.id.tv_e2, R.id.tv_e3, R.id.tv_e4, R.id.tv_e5, R.id.tv_e6, R.id.tv_e7, R.id.tv_e8, R.id.tv_e9};
        // Walking from the last tab to the first means that, when the pager opens on page 0, every
        // click moves it, and the loop ends on tab 0, where the swipe starts.
        for (int i = tabs.length - 1; i >= 0; i--) {
            h.click(tabs[i]);
            assertEquals(((TextView) h.view.findViewById(icons[i])).getText(), page(h).getAdapter().getItem(0));
            assertHighlighted(h, tabs, i);
        }
        ViewPager pager = h.view.findViewById(R.id.pager);
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        for (int step = 0; step < 4; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Four events 20 ms apart at x = 0.9, 0.65, 0.4 and 0.15 of the width: a right-to-left
            // drag of three quarters of the pager, which must move it from page 0 to page 1.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, action, pager.getWidth() * (0.9f - step * 0.25f), y, 0));
        }
        ImeHost.frame();
        assertEquals(1, pager.getCurrentItem());
        assertHighlighted(h, tabs, 1);
    }

    /**
     * Every tab background must be a ColorDrawable; only the selected index may carry
     * emoji_selected, all others emoji_unselected.
     */
    private static void assertHighlighted(ImeHost h, int[] tabs, int selected) {
        for (int i = 0; i < tabs.length; i++) {
            int color = ((ColorDrawable) h.view.findViewById(tabs[i]).getBackground()).getColor();
            assertEquals(h.app.getColor(i == selected ? R.color.emoji_selected : R.color.emoji_unselected), color);
        }
    }

    // The emoji page the pager shows once its scroll has ended; each drawn frame runs computeScroll.
    private static GridView page(ImeHost h) {
        // idle(1000) lets a pending smooth scroll run out, and the two computeScroll calls and the
        // frame settle the scroll offset before children are compared.
        ViewPager pager = h.view.findViewById(R.id.pager);
        ImeHost.idle(1000);
        pager.computeScroll();
        pager.computeScroll();
        ImeHost.frame();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays pages side by side, so the page in view is the child whose left edge
            // equals the scroll offset; null is returned when none lines up.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (GridView) pager.getChildAt(i);
            }
        }
        return null;
    }

    // iv_status lists the statuses AddStatus saved, newest first; a tapped one is typed; a
    // second press closes the panel; iv_add_msg opens AddStatus.
    @Test
    public void statusPanel() {
        // Each status is saved through its own AddStatus, and the save must finish that activity.
        for (String status : new String[]{"busy", "driving"}) {
            AddStatus add = Robolectric.buildActivity(AddStatus.class).setup().get();
            ((EditText) add.findViewById(R.id.ed_status)).setText(status);
            add.findViewById(R.id.btn_save_status).performClick();
            assertTrue(add.isFinishing());
        }
        ImeHost h = new ImeHost();
        h.click(R.id.iv_status);
        assertEquals(View.VISIBLE, h.visibility(R.id.ll_default_msg));
        ListView list = h.view.findViewById(R.id.lv_default_msg);
        // The later save is listed first.
        assertEquals("driving busy ", rows(list));
        list.getChildAt(0).performClick();
        assertEquals("driving", h.text());
        // The intent is taken here so that it does not remain queued for later checks.
        h.click(R.id.iv_add_msg);
        assertEquals(AddStatus.class.getName(), next().getComponent().getClassName());
        // A second press on iv_status must close the list and bring the letters back.
        h.click(R.id.iv_status);
        assertEquals(View.GONE, h.visibility(R.id.ll_default_msg));
        assertEquals(View.VISIBLE, h.visibility(R.id.ll_custom_kbd));
    }

    // iv_more_setting toggles the more panel; the buttons open their screens from the service's
    // context (a new task); iv_keyboard toggles the soft input.
    @Test
    public void buttons() {
        ImeHost h = new ImeHost();
        h.click(R.id.iv_more_setting);
        assertEquals(View.VISIBLE, h.visibility(R.id.ll_more_setting));
        assertEquals(View.GONE, h.visibility(R.id.ll_custom_kbd));
        // ids and screens are parallel: ids[i] must start screens[i], and two pairs share MainPage
        // and Theme.
        int[] ids = {R.id.iv_s_setting, R.id.ll_hot_keys, R.id.ll_themes, R.id.ll_set_image, R.id.ll_set_icon,
                R.id.iv_theme, R.id.iv_voice_search, R.id.iv_google_search, R.id.iv_home_setting};
        Class<?>[] screens = {MainPage.class, HotKeys.class, Theme.class, Photo.class, KeyIcon.class,
                Theme.class, VoiceSearch.class, GoogleSearch.class, MainPage.class};
        for (int i = 0; i < ids.length; i++) {
            h.click(ids[i]);
            // Each click must start its own activity, since next() consumes one intent per call; a
            // click starting none returns null and fails here.
            Intent started = next();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // FLAG_ACTIVITY_NEW_TASK is needed because the screens are started from the service's
            // context, not from an activity.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        assertEquals(View.VISIBLE, h.visibility(R.id.ll_custom_kbd));
        // The starting visibility is read first, so each iv_keyboard press is checked as a flip of
        // whatever state it finds.
        InputMethodManager imm = (InputMethodManager) h.app.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean shown = shadowOf(imm).isSoftInputVisible();
        h.click(R.id.iv_keyboard);
        assertNotEquals(shown, shadowOf(imm).isSoftInputVisible());
        h.click(R.id.iv_keyboard);
        assertEquals(shown, shadowOf(imm).isSoftInputVisible());
    }

    /**
     * Returns and removes the oldest intent the application started that no earlier call took;
     * null when none is queued.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // The texts of a list's rows as shown.
    private static String rows(ListView list) {
        // Each laid-out row's text followed by one space, so two rows give "Greek Turkish " with a
        // trailing space.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i)).getText()).append(' ');
        }
        return rows.toString();
    }
}
