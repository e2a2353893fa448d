/*
 * An Android input method that inflates a keyboard panel made of a key grid, an emoji pager with
 * nine tabs, a panning background image with a dark overlay, and several panels driven by listener
 * objects that receive this service. A key flows through onPress, then onKey, then onRelease.
 * onPress swaps layout XMLs and starts a hold timer for digits. onKey deletes, runs the editor
 * action, toggles shift or commits a char, and gives sound and vibration feedback. onRelease
 * commits either a digit or a saved string. State is shared through public and static fields and
 * the "photo_keyboard" preferences, and onCreateInputView must run before the other handlers
 * because they use the views it looks up.
 */
package com.zero.and.wedensdayaddams.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;

import java.util.ArrayList;

import app.keyboard.listeners.SelectTabFourListener;
import app.keyboard.listeners.SelectTabFiveListener;
import app.keyboard.listeners.SelectTabSixListener;
import app.keyboard.listeners.SelectTabSevenListener;
import app.keyboard.listeners.SelectTabEightListener;
import app.keyboard.listeners.Reset123Listener;
import app.keyboard.listeners.RepeatSpaceTouchListener;
import app.keyboard.listeners.RepeatBackspaceTouchListener;
import app.keyboard.listeners.RepeatEnterTouchListener;
import app.keyboard.listeners.SecondsCountdownTimer;
import app.keyboard.listeners.CategoryToggleClick;
import app.keyboard.listeners.LanguagesClick;
import app.keyboard.listeners.MoreSettingToggleClick;
import app.keyboard.listeners.ShowKeyboardClick;
import app.keyboard.listeners.ThemeActivityClick;
import app.keyboard.listeners.AddStatusClick;
import app.keyboard.listeners.VoiceSearchClick;
import app.keyboard.listeners.ToggleInputMethodClick;
import app.keyboard.listeners.GoogleSearchClick;
import app.keyboard.listeners.ShowEmojiClick;
import app.keyboard.listeners.MainPageClick;
import app.keyboard.listeners.Toggle123KeyClick;
import app.keyboard.listeners.HomeButtonListener;
import app.keyboard.listeners.LanguageListClickListener;
import app.keyboard.listeners.HotKeysOpenListener;
import app.keyboard.listeners.ThemeOpenListener;
import app.keyboard.listeners.PhotoOpenListener;
import app.keyboard.listeners.KeyIconOpenListener;
import app.keyboard.listeners.SelectTabZeroListener;
import app.keyboard.listeners.SelectTabOneListener;
import app.keyboard.listeners.SelectTabTwoListener;
import app.keyboard.listeners.SelectTabThreeListener;

import adapters.EmojiPagerAdapter;
import adapters.KeyboardLanguageAdapter;
import database.DbHelper;

@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    /**
     * Static so the listener classes and static helpers can reach it. It is refreshed in onKey and
     * onStartInputView and read by onRelease when committing digits or saved strings.
     */
    public static InputConnection currentInputConnection;
    /**
     * These three flags are set false for every new input field in onStartInputView, and no other
     * method of this class sets them.
     */
    public static boolean isMoreSettingMode;
    public static boolean isNumberMode;
    public static boolean isMessageMode;
    public static KeyboardLanguageAdapter languageAdapter;
    /**
     * Static so hidePreview and refreshKeyboardView can reach it without an instance; it is null
     * until onCreateInputView looks it up.
     */
    public static CustomKeyboardview keyboardView;
    public final Handler handler = new Handler();
    public DbHelper dbHelper;
    public MediaPlayer clickSound;
    public EmojiPagerAdapter pagerAdapter;
    /**
     * Toggled by the shift key in onKey. While true, letters that onKey commits are upper-cased,
     * e.g. code 97 commits "A". It is not reapplied when loadKeyboardLayout builds a new Keyboard.
     */
    public boolean shiftOn = false;
    /**
     * Read by onRelease for digit keys: 1 or lower commits the string saved under "ed" plus the
     * digit, and 2 or higher commits the digit itself. It starts at 4, and onRelease puts it back
     * to 4 after each digit release.
     */
    public int pressMode = 4;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Replaced on every digit press in onPress and cancelled in onRelease; while it is null,
     * onRelease commits nothing for digits.
     */
    public SecondsCountdownTimer numberHoldTimer = null;
    public Runnable pendingRunnable;
    /**
     * 0 means lower-case letters, 1 a single capital set by code 5001, and 2 caps lock set by
     * 5011. onKey reads it for codes 65 to 90.
     */
    public int capsMode = 0;
    public SharedPreferences prefs;
    public View inputView;
    /**
     * Painted by applyBackground, with darkOverlay drawn over it at the alpha set by
     * setDarkOverlay.
     */
    public KenBurnsView backgroundImage;
    public ImageView darkOverlay;
    public LinearLayout customKbdLayout;
    public LinearLayout keyboardLayout;
    public ListView languageList, defaultMsgList;
    public ImageView digitSwitchIcon, addMsgIcon;
    public LinearLayout moreSettingLayout, selectedLanguageLayout, defaultMsgLayout, themesLayout, setImageLayout, setIconLayout, hotKeysLayout, languageButton, settingButton;
    public LinearLayout emojiTab1, emojiTab2, emojiTab3, emojiTab4, emojiTab5, emojiTab6, emojiTab7, emojiTab8, emojiTab9;
    public ImageView moreSettingIcon;
    public RelativeLayout emojiLayout;
    public ViewPager emojiPager;

    public TextView emojiText1, emojiText2, emojiText3, emojiText4, emojiText5, emojiText6, emojiText7, emojiText8, emojiText9;

    /**
     * Replaced on every layout load, and the shift key sets the shifted state on whichever
     * instance is current.
     */
    public Keyboard keyboard;

    /**
     * Character.toChars yields two UTF-16 chars for code points above 0xFFFF and one char below
     * that, so 0x1F600 gives a string of length 2 and 0x270C a string of length 1.
     */
    public static String emojiFromCodePoint(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /**
     * There is no null check, so this throws while keyboardView is unset; onKey catches that on
     * its first call and drops the key. The preview stays off until onPress turns it back on for
     * an ordinary key.
     */
    public static void hidePreview() {
        keyboardView.setPreviewEnabled(false);
    }

    /**
     * invalidateAllKeys makes every key redraw, not just the view frame, so changed key caps or
     * colors appear. Before the view exists the call does nothing.
     */
    public static void refreshKeyboardView() {
        if (SimpleIME.keyboardView != null) {
            SimpleIME.keyboardView.invalidate();
            SimpleIME.keyboardView.invalidateAllKeys();
        }
    }

    /**
     * Inflates the layout, looks up each view once into the fields, attaches the listeners that
     * receive this service, and returns the root view to the framework. Later handlers assume
     * these fields are set.
     */
    @Override
    public final View onCreateInputView() {
        // Every pref key read in this class lives in this "photo_keyboard" file.
        this.prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        this.inputView = getLayoutInflater().inflate(R.layout.keyboard, null);
        SimpleIME.keyboardView = (CustomKeyboardview) this.inputView.findViewById(R.id.keyboard);

        // selected_lang_id holds an XML layout resource id, with qwerty as the fallback.
        // onStartInputView, onPress for code 5004 and reloadSelectedLanguage read the same key.
        keyboard = new Keyboard(this, prefs.getInt("selected_lang_id", R.xml.qwerty));
        SimpleIME.keyboardView.setKeyboard(this.keyboard);
        SimpleIME.keyboardView.setOnKeyboardActionListener(SimpleIME.this);
        SimpleIME.keyboardView.invalidate();

        dbHelper = new DbHelper(getApplicationContext());
        this.keyboardLayout = inputView.findViewById(R.id.ll_keyboard);
        this.defaultMsgLayout = inputView.findViewById(R.id.ll_default_msg);
        this.customKbdLayout = inputView.findViewById(R.id.ll_custom_kbd);
        this.moreSettingLayout = inputView.findViewById(R.id.ll_more_setting);
        this.selectedLanguageLayout = inputView.findViewById(R.id.ll_selected_language);
        // Space, delete and enter take touch listeners rather than click listeners, so they
        // receive each motion event of a press instead of a single click.
        inputView.findViewById(R.id.iv_kbd).setOnClickListener(new Reset123Listener(this));
        inputView.findViewById(R.id.iv_space).setOnTouchListener(new RepeatSpaceTouchListener(this));
        inputView.findViewById(R.id.iv_delete).setOnTouchListener(new RepeatBackspaceTouchListener(this));
        inputView.findViewById(R.id.iv_enter).setOnTouchListener(new RepeatEnterTouchListener(this));
        this.digitSwitchIcon = inputView.findViewById(R.id.iv_123);
        this.defaultMsgList = inputView.findViewById(R.id.lv_default_msg);
        this.addMsgIcon = inputView.findViewById(R.id.iv_add_msg);

        this.settingButton = inputView.findViewById(R.id.iv_s_setting);
        this.languageButton = inputView.findViewById(R.id.iv_s_language);
        this.hotKeysLayout = inputView.findViewById(R.id.ll_hot_keys);
        this.themesLayout = inputView.findViewById(R.id.ll_themes);
        this.setImageLayout = inputView.findViewById(R.id.ll_set_image);
        this.setIconLayout = inputView.findViewById(R.id.ll_set_icon);


        // Each listener gets this service so it can read and change the public fields and the
        // panels looked up here.
        addMsgIcon.setOnClickListener(new AddStatusClick(this));
        inputView.findViewById(R.id.iv_keyboard).setOnClickListener(new ToggleInputMethodClick(this));
        inputView.findViewById(R.id.iv_emoji).setOnClickListener(new ShowEmojiClick(this));
        inputView.findViewById(R.id.iv_digit).setOnClickListener(new Toggle123KeyClick(this));
        inputView.findViewById(R.id.iv_status).setOnClickListener(new CategoryToggleClick(this));
        inputView.findViewById(R.id.iv_more_setting).setOnClickListener(new MoreSettingToggleClick(this));
        inputView.findViewById(R.id.iv_theme).setOnClickListener(new ThemeActivityClick(this));
        inputView.findViewById(R.id.iv_voice_search).setOnClickListener(new VoiceSearchClick(this));
        inputView.findViewById(R.id.iv_google_search).setOnClickListener(new GoogleSearchClick(this));
        inputView.findViewById(R.id.iv_home_setting).setOnClickListener(new MainPageClick(this));
        this.settingButton.setOnClickListener(new HomeButtonListener(this));
        this.languageButton.setOnClickListener(new LanguageListClickListener(this));
        this.hotKeysLayout.setOnClickListener(new HotKeysOpenListener(this));
        this.themesLayout.setOnClickListener(new ThemeOpenListener(this));
        this.setImageLayout.setOnClickListener(new PhotoOpenListener(this));
        this.setIconLayout.setOnClickListener(new KeyIconOpenListener(this));
        this.languageList = inputView.findViewById(R.id.lv_selected_language);
        this.moreSettingIcon = inputView.findViewById(R.id.iv_show_more_setting);

        inputView.findViewById(R.id.iv_s_add_languages).setOnClickListener(new LanguagesClick(this));
        this.moreSettingIcon.setOnClickListener(new ShowKeyboardClick(this));

        // If this method runs again for the same service, the player from the earlier run is
        // released before a new one is created, so only one player is held.
        if (this.clickSound != null) {
            this.clickSound.release();
        }
        this.clickSound = MediaPlayer.create(getApplicationContext(), R.raw.kbd);

        // Nine entries, one per emoji tab, matching the nine tabs and the positions 0 to 8 that
        // highlightEmojiTab handles.
        ArrayList<String> items = new ArrayList<>();
        items.add(" ");
        items.add(" ");
        items.add(" ");
        items.add(" ");
        items.add(" ");
        items.add(" ");
        items.add(" ");
        items.add(" ");
        items.add(" ");


        View emoji = inputView;
        emojiTab1 = emoji.findViewById(R.id.ll_e1);
        emojiTab2 = emoji.findViewById(R.id.ll_e2);
        emojiTab3 = emoji.findViewById(R.id.ll_e3);
        emojiTab4 = emoji.findViewById(R.id.ll_e4);
        emojiTab5 = emoji.findViewById(R.id.ll_e5);
        emojiTab6 = emoji.findViewById(R.id.ll_e6);
        emojiTab7 = emoji.findViewById(R.id.ll_e7);
        emojiTab8 = emoji.findViewById(R.id.ll_e8);
        emojiTab9 = emoji.findViewById(R.id.ll_e9);

        // One typeface from the app's assets is shared by all nine tab labels. createFromAsset
        // throws when the asset cannot be read, which would stop the view from being built.
        Typeface emojiFont = Typeface.createFromAsset(getAssets(), "fonts/TAU_BHON.TTF");

        // Each label shows a single code point, built by emojiFromCodePoint and drawn in that
        // typeface.
        emojiText1 = emoji.findViewById(R.id.tv_e1);
        emojiText1.setTypeface(emojiFont);
        emojiText1.setText(emojiFromCodePoint(0x1F600));

        emojiText2 = emoji.findViewById(R.id.tv_e2);
        emojiText2.setTypeface(emojiFont);
        emojiText2.setText(emojiFromCodePoint(0x1F49A));

        emojiText3 = emoji.findViewById(R.id.tv_e3);
        emojiText3.setTypeface(emojiFont);
        emojiText3.setText(emojiFromCodePoint(0x270C));

        emojiText4 = emoji.findViewById(R.id.tv_e4);
        emojiText4.setTypeface(emojiFont);
        emojiText4.setText(emojiFromCodePoint(0x1F429));

        emojiText5 = emoji.findViewById(R.id.tv_e5);
        emojiText5.setTypeface(emojiFont);
        emojiText5.setText(emojiFromCodePoint(0x1F349));

        emojiText6 = emoji.findViewById(R.id.tv_e6);
        emojiText6.setTypeface(emojiFont);
        emojiText6.setText(emojiFromCodePoint(0x1F3E0));

        emojiText7 = emoji.findViewById(R.id.tv_e7);
        emojiText7.setTypeface(emojiFont);
        emojiText7.setText(emojiFromCodePoint(0x1F384));

        emojiText8 = emoji.findViewById(R.id.tv_e8);
        emojiText8.setTypeface(emojiFont);
        emojiText8.setText(emojiFromCodePoint(0x1F45C));

        emojiText9 = emoji.findViewById(R.id.tv_e9);
        emojiText9.setTypeface(emojiFont);
        emojiText9.setText(emojiFromCodePoint(0x1F4F5));

        // Tab N, counted from 1, gets the listener named for index N minus 1, so ll_e1 lines up
        // with pager page 0 and highlightEmojiTab(0).
        emojiTab1.setOnClickListener(new SelectTabZeroListener(this));
        emojiTab2.setOnClickListener(new SelectTabOneListener(this));
        emojiTab3.setOnClickListener(new SelectTabTwoListener(this));
        emojiTab4.setOnClickListener(new SelectTabThreeListener(this));
        emojiTab5.setOnClickListener(new SelectTabFourListener(this));
        emojiTab6.setOnClickListener(new SelectTabFiveListener(this));
        emojiTab7.setOnClickListener(new SelectTabSixListener(this));
        emojiTab8.setOnClickListener(new SelectTabSevenListener(this));
        emojiTab9.setOnClickListener(new SelectTabEightListener(this));

        this.pagerAdapter = new EmojiPagerAdapter(this, items);
        this.emojiPager = inputView.findViewById(R.id.pager);
        this.emojiPager.setAdapter(this.pagerAdapter);
        // The page listener is attached further down, so it does not see this first selection. The
        // explicit highlightEmojiTab(0) call marks the first tab instead.
        this.emojiPager.setCurrentItem(0);
        this.highlightEmojiTab(0);

        this.backgroundImage = inputView.findViewById(R.id.iv_bg_image);
        this.darkOverlay = inputView.findViewById(R.id.iv_dark_image);

        // The portrait keys are used here. onStartInputView and onConfigurationChanged apply the
        // landscape set when the orientation is 1.
        applyBackground(prefs.getInt("theme_bg", 0), prefs.getInt("bg_color", 0), prefs.getString("bg_uri", ""));
        this.backgroundImage.setTransitionListener(new TransitionListener());
        // Each pan-and-zoom transition lasts 3000 ms and eases in and out. The listener set just
        // before it has empty callbacks.
        this.backgroundImage.setTransitionGenerator(new RandomTransitionGenerator(3000, new AccelerateDecelerateInterpolator()));
        // reset the view's animation state and redraw
        this.backgroundImage.resume();
        this.emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // onPageSelected keeps the highlighted tab in step with the pager position i.
            @Override
            public final void onPageSelected(int i) {
                SimpleIME.this.highlightEmojiTab(i);
            }

            @Override
            public final void onPageScrollStateChanged(int i) {
            }
        });
        // onStartInputView hides this panel for every new field, so it must be set before that
        // runs.
        this.emojiLayout = inputView.findViewById(R.id.rel_emoji);
        return this.inputView;
    }

    /**
     * Picks one background in a fixed precedence: a positive theme_bg_type first, then a non-zero
     * colorCode, then the built-in bg2 image for an empty URI, and finally the image at uriString.
     * For example, (0, 0xFF336699, "") paints a flat color, while (0, 0, "") shows bg2.
     */
    public final void applyBackground(int theme_bg_type, int colorCode, String uriString) {
        // Clearing the old resource and any image loaded before first keeps a previous drawable
        // from showing over or behind a new color or image.
        this.backgroundImage.setBackgroundResource(0);
        Glide.with(getApplicationContext()).clear(this.backgroundImage);
        this.backgroundImage.setImageDrawable(null);
        if (theme_bg_type > 0) {
            Context ctx = getApplicationContext();
            // A positive theme_bg_type is used as the placeholder drawable resource while Glide
            // loads uriString. DiskCacheStrategy.ALL keeps both the source and the transformed
            // image in the disk cache.
            Glide.with(ctx).load(Uri.parse(uriString)).placeholder(theme_bg_type).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.backgroundImage);
            this.backgroundImage.invalidate();
        } else if (colorCode != 0) {
            this.backgroundImage.setBackgroundResource(0);
            this.backgroundImage.setBackgroundColor(colorCode);
        } else if (uriString.equals("")) {
            this.backgroundImage.setBackgroundResource(R.mipmap.bg2);
        } else {
            Context ctx = getApplicationContext();
            // The same load as the theme branch, but with bg2 as the placeholder.
            Glide.with(ctx).load(Uri.parse(uriString)).placeholder(R.mipmap.bg2).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.backgroundImage);
        }
    }

    /**
     * For pos 0 to 8, exactly one tab gets the selected color (pos 0 is ll_e1) and the other eight
     * get the unselected color. Any other pos leaves every tab as it was.
     */
    public final void highlightEmojiTab(int pos) {
        int emojiSelectedColor = getApplicationContext().getResources().getColor(R.color.emoji_selected);
        int emojiUnselectedColor = getApplicationContext().getResources().getColor(R.color.emoji_unselected);
        if (pos == 0) {
            this.emojiTab1.setBackgroundColor(emojiSelectedColor);
            this.emojiTab2.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab3.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab4.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab5.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab6.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab7.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab8.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab9.setBackgroundColor(emojiUnselectedColor);
        }

        if (pos == 1) {
            this.emojiTab1.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab2.setBackgroundColor(emojiSelectedColor);
            this.emojiTab3.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab4.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab5.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab6.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab7.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab8.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab9.setBackgroundColor(emojiUnselectedColor);
        }

        if (pos == 2) {
            this.emojiTab1.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab2.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab3.setBackgroundColor(emojiSelectedColor);
            this.emojiTab4.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab5.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab6.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab7.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab8.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab9.setBackgroundColor(emojiUnselectedColor);
        }

        if (pos == 3) {
            this.emojiTab1.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab2.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab3.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab4.setBackgroundColor(emojiSelectedColor);
            this.emojiTab5.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab6.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab7.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab8.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab9.setBackgroundColor(emojiUnselectedColor);
        }

        if (pos == 4) {
            this.emojiTab1.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab2.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab3.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab4.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab5.setBackgroundColor(emojiSelectedColor);
            this.emojiTab6.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab7.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab8.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab9.setBackgroundColor(emojiUnselectedColor);
        }

        if (pos == 5) {
            this.emojiTab1.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab2.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab3.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab4.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab5.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab6.setBackgroundColor(emojiSelectedColor);
            this.emojiTab7.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab8.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab9.setBackgroundColor(emojiUnselectedColor);
        }

        if (pos == 6) {
            this.emojiTab1.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab2.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab3.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab4.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab5.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab6.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab7.setBackgroundColor(emojiSelectedColor);
            this.emojiTab8.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab9.setBackgroundColor(emojiUnselectedColor);
        }

        if (pos == 7) {
            this.emojiTab1.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab2.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab3.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab4.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab5.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab6.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab7.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab8.setBackgroundColor(emojiSelectedColor);
            this.emojiTab9.setBackgroundColor(emojiUnselectedColor);
        }

        if (pos == 8) {
            this.emojiTab1.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab2.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab3.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab4.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab5.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab6.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab7.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab8.setBackgroundColor(emojiUnselectedColor);
            this.emojiTab9.setBackgroundColor(emojiSelectedColor);
        }
    }

    /**
     * pos is a percentage: 40 gives alpha 0.4, and 0 gives a fully see-through overlay that is
     * still marked visible. Defaults read by callers are 0 in portrait and 2 in landscape, which
     * gives alpha 0.02.
     */
    public final void setDarkOverlay(int pos) {
        this.darkOverlay.setVisibility(View.VISIBLE);
        this.darkOverlay.setAlpha((float) pos / 100.0f);
    }

    /**
     * Runs for each key activation from keyboardView. It hides the preview for action keys and
     * plays feedback. It then deletes, runs the editor action, toggles shift, or commits the key's
     * char. Digit codes 48 to 57 commit nothing here, because onRelease commits them.
     */
    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        // If hiding the preview fails, e.g. because keyboardView is still null, the method returns
        // before anything is typed or played.
        if (primaryCode == 6001 || primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_DELETE) {
            try {
                hidePreview();
            } catch (Exception e) {
                return;
            }
        }
        // Refreshed on every key, so the static copy used by onRelease and the listeners follows
        // the current editor.
        SimpleIME.currentInputConnection = getCurrentInputConnection();

        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // The system click sound follows the key: delete, return for done or a newline (10),
        // spacebar for 32, and the standard sound for everything else.
        mAudioManager.playSoundEffect(primaryCode == Keyboard.KEYCODE_DELETE ? AudioManager.FX_KEYPRESS_DELETE : ((primaryCode == Keyboard.KEYCODE_DONE || primaryCode == 10) ? AudioManager.FX_KEYPRESS_RETURN : ((primaryCode == 32) ? AudioManager.FX_KEYPRESS_SPACEBAR : AudioManager.FX_KEYPRESS_STANDARD)));


        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            hidePreview();

            // A selection is deleted whole. Otherwise the char just before the cursor decides the
            // width of the delete: one char goes when it can start a Unicode identifier or has any
            // directionality other than left-to-right, and two chars go otherwise. With no
            // text before the cursor, or none given, nothing is deleted.
            CharSequence selected = SimpleIME.currentInputConnection.getSelectedText(0);
            CharSequence textBeforeCursor = SimpleIME.currentInputConnection.getTextBeforeCursor(1, 0);
            String tbc = textBeforeCursor == null ? "" : textBeforeCursor.toString();
            if (selected != null && selected.length() > 0) {
                SimpleIME.currentInputConnection.commitText("", 1);
            } else if (!tbc.isEmpty()) {
                char c = tbc.charAt(0);
                if (Character.isUnicodeIdentifierStart(c)
                        || Character.getDirectionality(c) != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                    SimpleIME.currentInputConnection.deleteSurroundingText(1, 0);

                } else {
                    SimpleIME.currentInputConnection.deleteSurroundingText(2, 0);

                }
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            hidePreview();
            EditorInfo currentInputEditorInfo = getCurrentInputEditorInfo();
            // GO, SEARCH and SEND run the editor's own action. Every other action, including NONE,
            // DONE and NEXT, gets a raw Enter key press instead, down then up.
            int option = currentInputEditorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
            if (!(option == EditorInfo.IME_ACTION_GO || option == EditorInfo.IME_ACTION_SEARCH || option == EditorInfo.IME_ACTION_SEND)) {
                SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            } else {
                // With true, the action is skipped when the editor sets IME_FLAG_NO_ENTER_ACTION.
                sendDefaultEditorAction(true);
            }
        } else if (primaryCode != Keyboard.KEYCODE_SHIFT) {
            // The code is cast straight to a char, so each code becomes a single UTF-16 unit. For
            // example, 'a' (97) becomes 'A' while shiftOn is true.
            char code = (char) primaryCode;
            if (Character.isLetter(code) && shiftOn) {
                code = Character.toUpperCase(code);
            }
            // Digit codes skip this whole block and are left to onRelease.
            if (primaryCode < 48 || primaryCode > 57) {
                // Codes 65 to 90, the upper-case ASCII letters, commit only in capsMode 1 or 2.
                // With capsMode 1, typing 'Q' (81) commits "Q", reloads qwerty and sets capsMode
                // to 0, so only one capital is typed. With capsMode 0 nothing is committed.
                if (primaryCode >= 65 && primaryCode <= 90) {
                    if (SimpleIME.this.capsMode == 1) {
                        SimpleIME.currentInputConnection.commitText(String.valueOf(code), 1);
                        this.loadKeyboardLayout(R.xml.qwerty);
                        this.capsMode = 0;
                    }
                    if (SimpleIME.this.capsMode == 2) {
                        SimpleIME.currentInputConnection.commitText(String.valueOf(code), 1);
                    }

                } else {

                    // Every other code, including lower-case letters and punctuation, commits its
                    // char and moves the cursor past it.
                    SimpleIME.currentInputConnection.commitText(String.valueOf(code), 1);
                }
            }
        } else if (this.shiftOn) {
            hidePreview();
            this.shiftOn = !this.shiftOn;
            // The shift key toggles the shift state, and the new value is pushed to the keyboard so
            // the key caps redraw.
            keyboard.setShifted(shiftOn);
            keyboardView.invalidateAllKeys();
        } else {
            hidePreview();
            this.shiftOn = !this.shiftOn;
            keyboard.setShifted(shiftOn);
            keyboardView.invalidateAllKeys();
        }

        // The key is spelled "viberation" and defaults to true, so any place that saves the
        // setting must use the same spelling. The pulse lasts 50 ms. API 26 and newer get a
        // VibrationEffect at default amplitude; older versions use the long-based vibrate call.
        if (prefs.getBoolean("viberation", true)) {
            // Get instance of Vibrator from current Context
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(50);
            }
        }

        // Plays the app's own click sound in addition to the system sound effect above; the pref
        // defaults to true.
        if (prefs.getBoolean("sound", true)) {
            clickSound.start();
        }


    }

    /**
     * Runs when a key goes down, before onKey for the same key. It swaps layouts for the custom
     * codes, sets capsMode for the three letter-case codes, and decides whether the key preview
     * pops up.
     */
    @Override
    public final void onPress(int primaryCode) {
        if (primaryCode == 6001 || primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_DELETE) {
            hidePreview();
        } else {
            // Codes 5001, 5002 and 5011 set capsMode to 1, 0 and 2 along with the matching letter
            // layout, and onKey then uses capsMode for codes 65 to 90.
            if (primaryCode == 5001) { //capital letter

                this.capsMode = 1;
                hidePreview();
                this.loadKeyboardLayout(R.xml.eng_qwerty_captial);

            } else if (primaryCode == 5002) { //normal english letter

                this.capsMode = 0;
                hidePreview();
                this.loadKeyboardLayout(R.xml.qwerty);

            } else if (primaryCode == 5011) { //caps lock

                this.capsMode = 2;
                hidePreview();
                this.loadKeyboardLayout(R.xml.eng_qwert_cap_lock);

            } else if (primaryCode == 5003) { //special characters

                // Both 5003 and 5006 load sym_qwerty1, while 5005 loads sym_qwerty2.
                hidePreview();
                this.loadKeyboardLayout(R.xml.sym_qwerty1);
            } else if (primaryCode == 5004) { //selected language

                hidePreview();
                // Returns to the layout saved under selected_lang_id, or to qwerty when none is
                // saved.
                int selectedLanguage = prefs.getInt("selected_lang_id", R.xml.qwerty);
                this.loadKeyboardLayout(selectedLanguage);

            } else if (primaryCode == 5005) {//special characters

                hidePreview();
                this.loadKeyboardLayout(R.xml.sym_qwerty2);

            } else if (primaryCode == 5006) {//special characters

                hidePreview();
                this.loadKeyboardLayout(R.xml.sym_qwerty1);

            } else if (primaryCode == 5007) {//hindi

                // 5007 and 5008 load the two hindi_qwerty layouts, and 5009 and 5010 load the two
                // guj_qwerty layouts, with 5009 taking the layout ending in 2.
                hidePreview();
                this.loadKeyboardLayout(R.xml.hindi_qwerty1);

            } else if (primaryCode == 5008) {//hindi

                hidePreview();
                this.loadKeyboardLayout(R.xml.hindi_qwerty2);

            } else if (primaryCode == 5009) {//gujarati

                hidePreview();
                this.loadKeyboardLayout(R.xml.guj_qwerty2);

            } else if (primaryCode == 5010) {//gujarati

                hidePreview();
                this.loadKeyboardLayout(R.xml.guj_qwerty1);

            } else if (primaryCode == 6011) { //hindi

                // From here on, each script's codes come in pairs: the lower code loads the layout
                // ending in 2 and the higher code the one ending in 1, e.g. 6011 loads hindi2 and
                // 6012 loads hindi1.
                hidePreview();
                this.loadKeyboardLayout(R.xml.hindi2);

            } else if (primaryCode == 6012) { //hindi

                hidePreview();
                this.loadKeyboardLayout(R.xml.hindi1);

            } else if (primaryCode == 6013) { //gujarati

                hidePreview();
                this.loadKeyboardLayout(R.xml.gujarati2);

            } else if (primaryCode == 6014) { //gujarati

                hidePreview();
                this.loadKeyboardLayout(R.xml.gujarati1);

            } else if (primaryCode == 6015) { //urdu

                hidePreview();
                this.loadKeyboardLayout(R.xml.urdu2);

            } else if (primaryCode == 6016) { //urdu

                hidePreview();
                this.loadKeyboardLayout(R.xml.urdu1);

            } else if (primaryCode == 6017) { //bulgarian

                hidePreview();
                this.loadKeyboardLayout(R.xml.bulgarian2);

            } else if (primaryCode == 6018) { //bulgarian

                hidePreview();
                this.loadKeyboardLayout(R.xml.bulgarian1);

            } else if (primaryCode == 6019) { //georgian

                hidePreview();
                this.loadKeyboardLayout(R.xml.georgian2);

            } else if (primaryCode == 6020) { //georgian

                hidePreview();
                this.loadKeyboardLayout(R.xml.georgian1);

            } else if (primaryCode == 6021) { //greek

                hidePreview();
                this.loadKeyboardLayout(R.xml.greek2);

            } else if (primaryCode == 6022) { //greek

                hidePreview();
                this.loadKeyboardLayout(R.xml.greek1);

            } else if (primaryCode == 6023) { //japanese

                hidePreview();
                this.loadKeyboardLayout(R.xml.japanese2);

            } else if (primaryCode == 6024) { //japanese

                hidePreview();
                this.loadKeyboardLayout(R.xml.japanese1);

            } else if (primaryCode == 6025) { //korean

                hidePreview();
                this.loadKeyboardLayout(R.xml.korean2);

            } else if (primaryCode == 6026) { //korean

                hidePreview();
                this.loadKeyboardLayout(R.xml.korean1);

            } else if (primaryCode == 6027) { //norwegian

                hidePreview();
                this.loadKeyboardLayout(R.xml.norwegian2);

            } else if (primaryCode == 6028) { //norwegian

                hidePreview();
                this.loadKeyboardLayout(R.xml.norwegian1);

            } else if (primaryCode == 6029) { //russian

                hidePreview();
                this.loadKeyboardLayout(R.xml.russian2);

            } else if (primaryCode == 6030) { //russian

                hidePreview();
                this.loadKeyboardLayout(R.xml.russian1);

            } else if (primaryCode == 6031) { //serbian

                hidePreview();
                this.loadKeyboardLayout(R.xml.serbian2);

            } else if (primaryCode == 6032) { //serbian

                hidePreview();
                this.loadKeyboardLayout(R.xml.serbian1);

            } else if (primaryCode == 6033) { //swedish

                hidePreview();
                this.loadKeyboardLayout(R.xml.swedish2);

            } else if (primaryCode == 6034) { //swedish

                hidePreview();
                this.loadKeyboardLayout(R.xml.swedish1);

            } else if (primaryCode == 6035) { //thai

                hidePreview();
                this.loadKeyboardLayout(R.xml.thai2);

            } else if (primaryCode == 6036) { //thai

                hidePreview();
                this.loadKeyboardLayout(R.xml.thai1);

            } else if (primaryCode == 6037) { //turkish

                hidePreview();
                this.loadKeyboardLayout(R.xml.turkish2);

            } else if (primaryCode == 6038) { //turkish

                hidePreview();
                this.loadKeyboardLayout(R.xml.turkish1);

            } else if (primaryCode == 6039) { //ukrainian

                hidePreview();
                this.loadKeyboardLayout(R.xml.ukrainian2);

            } else if (primaryCode == 6040) { //ukrainian

                hidePreview();
                this.loadKeyboardLayout(R.xml.ukrainian1);

            } else if (primaryCode == 6041) { //azerty

                hidePreview();
                this.loadKeyboardLayout(R.xml.azerty2);

            } else if (primaryCode == 6042) { //azerty

                hidePreview();
                this.loadKeyboardLayout(R.xml.azerty1);

            } else if (primaryCode == 6043) { //qwertz

                hidePreview();
                this.loadKeyboardLayout(R.xml.qwertzy2);

            } else if (primaryCode == 6044) { //qwertz

                hidePreview();
                this.loadKeyboardLayout(R.xml.qwertzy1);

            } else {
                // Ordinary keys turn the preview back on when the "preview" pref is true (the
                // default), because an earlier action or layout key may have turned it off.
                if (prefs.getBoolean("preview", true)) {
                    keyboardView.setPreviewEnabled(true);
                } else {
                    hidePreview();
                }
            }
        }


        // Each digit press creates and starts a new timer. onRelease cancels it and commits either
        // the digit or the saved string, depending on pressMode.
        if (primaryCode >= 48 && primaryCode <= 57) {
            numberHoldTimer = new SecondsCountdownTimer(SimpleIME.this);
            numberHoldTimer.start();
        }
    }

    @Override
    public final void onText(CharSequence text) {
    }

    @Override
    public final void swipeLeft() {
    }

    @Override
    public final void swipeRight() {
    }

    @Override
    public final void swipeUp() {
    }

    @Override
    public final void swipeDown() {
    }

    /**
     * Builds a new Keyboard from the XML id and puts it on the shared view, so the previous
     * layout's keys go away. The new Keyboard's shifted state is not taken from shiftOn.
     */
    public final void loadKeyboardLayout(int paramKeyboardID) {
        this.keyboard = new Keyboard(this, paramKeyboardID);
        SimpleIME.keyboardView.setKeyboard(this.keyboard);
        SimpleIME.keyboardView.invalidate();
    }

    /**
     * Works like loadKeyboardLayout with the saved selected_lang_id layout, but builds the
     * Keyboard with the application context instead of the service.
     */
    public final void reloadSelectedLanguage() {
        int loadKeyboardID = this.prefs.getInt("selected_lang_id", R.xml.qwerty);
        this.keyboard = new Keyboard(getApplicationContext(), loadKeyboardID);
        SimpleIME.keyboardView.setKeyboard(this.keyboard);
        SimpleIME.keyboardView.invalidate();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        try {
            // Before onCreateInputView has run, prefs is null, so it is opened here. The orientation
            // is still stored; redrawing the missing views throws, and that exception is swallowed.
            if (this.prefsEditor == null) {
                this.prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
                this.prefsEditor = this.prefs.edit();
            }

            switch (configuration.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    this.prefsEditor.putInt("orientation", 0);
                    // commit writes synchronously, so the next onStartInputView reads the value
                    // just stored.
                    this.prefsEditor.commit();

                    applyBackground(prefs.getInt("theme_bg", 0), prefs.getInt("bg_color", 0), prefs.getString("bg_uri", ""));
                    int dark_transparancy = prefs.getInt("dark_bg_transparancy", 0);
                    setDarkOverlay(dark_transparancy);

                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    this.prefsEditor.putInt("orientation", 1);
                    this.prefsEditor.commit();

                    applyBackground(prefs.getInt("theme_bg2", 0), prefs.getInt("bg_color2", 0), prefs.getString("bg_uri2", ""));
                    int dark_transparancy2 = prefs.getInt("dark_bg_transparancy2", 2);
                    setDarkOverlay(dark_transparancy2);

                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Every long press is consumed because true is always returned. Only the left meta key
        // also shows a toast, and the toast text is empty.
        if (keyCode != KeyEvent.KEYCODE_META_LEFT) {
            return true;
        }
        Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        return true;

    }

    /**
     * Finishes a digit key. When numberHoldTimer is set, pressMode 1 or lower commits the string
     * saved under "ed" plus the digit (e.g. code 53 commits "ed5", or "" when unset), and
     * pressMode 2 or higher commits the digit itself. pressMode then returns to 4 and the timer is
     * cancelled. Non-digit codes do nothing here.
     */
    @Override
    public final void onRelease(int primaryCode) {

        // A NullPointerException, such as one from currentInputConnection still being null, ends
        // the release quietly.
        try {
            if (primaryCode >= 48 && primaryCode <= 57) {
                if (numberHoldTimer != null) {
                    if (this.pressMode <= 1) {
                        if (primaryCode == 48) {
                            currentInputConnection.commitText(this.prefs.getString("ed0", ""), 1);
                        }
                        if (primaryCode == 49) {
                            currentInputConnection.commitText(this.prefs.getString("ed1", ""), 1);
                        }
                        if (primaryCode == 50) {
                            currentInputConnection.commitText(this.prefs.getString("ed2", ""), 1);
                        }
                        if (primaryCode == 51) {
                            currentInputConnection.commitText(this.prefs.getString("ed3", ""), 1);
                        }
                        if (primaryCode == 52) {
                            currentInputConnection.commitText(this.prefs.getString("ed4", ""), 1);
                        }
                        if (primaryCode == 53) {
                            currentInputConnection.commitText(this.prefs.getString("ed5", ""), 1);
                        }
                        if (primaryCode == 54) {
                            currentInputConnection.commitText(this.prefs.getString("ed6", ""), 1);
                        }
                        if (primaryCode == 55) {
                            currentInputConnection.commitText(this.prefs.getString("ed7", ""), 1);
                        }
                        if (primaryCode == 56) {
                            currentInputConnection.commitText(this.prefs.getString("ed8", ""), 1);
                        }
                        if (primaryCode == 57) {
                            currentInputConnection.commitText(this.prefs.getString("ed9", ""), 1);
                        }
                    }

                    if (this.pressMode >= 2) {
                        currentInputConnection.commitText(String.valueOf((char) primaryCode), 1);
                    }
                    // Resetting to 4 makes the next digit release commit the digit itself, unless
                    // pressMode is lowered before that release.
                    this.pressMode = 4;
                    numberHoldTimer.cancel();
                }
            }

        } catch (NullPointerException e) {
        }
    }

    @Override
    public final void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        SimpleIME.currentInputConnection = getCurrentInputConnection();
        // Every new input field starts with the mode flags cleared and only the letter keyboard
        // visible. The emoji, message, settings and language panels are hidden.
        SimpleIME.isMessageMode = false;
        SimpleIME.isNumberMode = false;
        SimpleIME.isMoreSettingMode = false;
        this.moreSettingLayout.setVisibility(View.GONE);
        this.selectedLanguageLayout.setVisibility(View.GONE);
        this.keyboardLayout.setVisibility(View.VISIBLE);
        this.customKbdLayout.setVisibility(View.VISIBLE);
        this.defaultMsgLayout.setVisibility(View.GONE);
        this.emojiLayout.setVisibility(View.GONE);

        try {
            int loadKeyboardID = prefs.getInt("selected_lang_id", R.xml.qwerty);
            loadKeyboardLayout(loadKeyboardID);

            // The saved orientation picks the background keys: 0 uses the portrait keys, and any
            // other value uses the landscape keys ending in 2. Errors in this block are swallowed,
            // so the field still starts with the keyboard's previous look.
            switch (prefs.getInt("orientation", 0)) {
                case 0:
                    applyBackground(prefs.getInt("theme_bg", 0), prefs.getInt("bg_color", 0), prefs.getString("bg_uri", ""));
                    int dark_transparancy = prefs.getInt("dark_bg_transparancy", 0);
                    setDarkOverlay(dark_transparancy);
                    break;
                default:
                    applyBackground(prefs.getInt("theme_bg2", 0), prefs.getInt("bg_color2", 0), prefs.getString("bg_uri2", ""));
                    int dark_transparancy2 = prefs.getInt("dark_bg_transparancy2", 2);
                    setDarkOverlay(dark_transparancy2);
                    break;
            }
            refreshKeyboardView();
        } catch (Exception e) {
        }

    }

    @Override
    public final void onDestroy() {
        // The click player is released before the service is torn down.
        if (this.clickSound != null) {
            this.clickSound.release();
        }
        super.onDestroy();
    }
}
