/*
 * Builds a keyboard-theme screen whose preview keyboard is styled from the "photo_keyboard" shared
 * preferences. onCreateView inflates the layout, fills the ten preset-background strip and the
 * four letter grids, binds the view fields, and hands this fragment to each click and slider
 * listener. It then calls applyTheme, which reads text_color, key_bg, bg_uri, theme_bg, bg_color
 * and dark_bg_transparancy and repaints the preview from them. openImagePicker starts a chain that
 * runs through onActivityResult: pick an image (request 1), open Crop (request 2), save the result
 * to preferences and call applyTheme again.
 */
package app.keyboard.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.zero.and.wedensdayaddams.keyboard.Crop;
import com.zero.and.wedensdayaddams.keyboard.Photo;
import com.zero.and.wedensdayaddams.keyboard.R;

import java.util.ArrayList;

import adapters.LetterAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

@SuppressLint("WrongConstant")
public class ThemeFragment extends androidx.fragment.app.Fragment {
    /**
     * Set in onCreateView, so applyTheme must not run before onCreateView has opened the
     * preferences.
     */
    public SharedPreferences prefs;
    /**
     * One editor is made in onCreateView and reused; the writes in this class end with commit(),
     * which saves synchronously.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Holds 69 mipmap ids in insertion order, k01 to k09 followed by k1 to k60; a new list is
     * built on each onCreateView.
     */
    public ArrayList<Integer> keyIconResIds;

    /**
     * Label strings for the four preview grids; onCreateView clears each list before refilling it,
     * so a view recreated on the same fragment does not repeat letters.
     */
    public ArrayList<String> asdfLetters = new ArrayList<>();
    public ArrayList<String> numberLetters = new ArrayList<>();
    public ArrayList<String> qwertyLetters = new ArrayList<>();
    /**
     * Ten preset backgrounds; the i-th thumbnail built in onCreateView gets view id i, so a
     * thumbnail's id equals its index here.
     */
    public ArrayList<Integer> bgResIds = new ArrayList<>();
    public ArrayList<String> zxcvbnmLetters = new ArrayList<>();
    /**
     * Its progress starts at dark_bg_transparancy, the same stored number that is divided by 100
     * for the overlay alpha.
     */
    public Croller darkBgSlider;
    public LayoutInflater inflater;
    /**
     * Seven preview key images that applyTheme styles together from key_bg.
     */
    public ImageView keyBg1;
    public ImageView keyBg2;
    public ImageView keyBg3;
    public ImageView keyBg4;
    public ImageView keyBg5;
    public ImageView keyBg6;
    public ImageView keyBg7;
    /**
     * Swatch filled in onCreateView from bg_color, or white when that key is 0.
     */
    public ImageView keyColorPreview;
    public LinearLayout keyColorButton;
    /**
     * Preview keyboard background; applyTheme gives it a colour, the bg1 drawable or a uri loaded
     * through Glide.
     */
    public ImageView keyboardBgImage;
    /**
     * Gets the same uri image as keyboardBgImage in applyTheme and in onActivityResult.
     */
    public ImageView customBgImage;
    /**
     * Three preview labels coloured from text_color.
     */
    public TextView keyLabel1;
    public TextView keyLabel2;
    public TextView keyLabel3;
    public LetterAdapter numberAdapter;
    public LetterAdapter qwertyAdapter;
    public LetterAdapter asdfAdapter;
    public LinearLayout keyIconButton;
    public LetterAdapter zxcvbnmAdapter;
    public GridView numberGrid;
    public GridView qwertyGrid;
    public GridView asdfGrid;
    public GridView zxcvbnmGrid;
    public LinearLayout bgColorButton;
    public CardView changeImageCard;
    /**
     * Swatch filled in onCreateView from text_color, or white when that key is 0.
     */
    public ImageView fontColorPreview;
    /**
     * Layer over the preview background whose alpha comes from dark_bg_transparancy.
     */
    public ImageView darkBgOverlay;

    /**
     * Repaints the preview from preferences in four steps: label colours, key images, keyboard
     * background and dark overlay. It then notifies the four grid adapters so their cells are
     * rebound.
     */
    public final void applyTheme() {
        // The saved image uri; an empty string means none was stored.
        String string = prefs.getString("bg_uri", "");
        // 0 or less means no preset background was chosen.
        int themeId = prefs.getInt("theme_bg", 0);
        int bgColor = prefs.getInt("bg_color", 0);

        // A stored text_color of 0 counts as unset and falls back to opaque white. A fully
        // transparent colour therefore can never be shown.
        if (prefs.getInt("text_color", 0) == 0) {
            keyLabel1.setTextColor(Color.WHITE);
            keyLabel2.setTextColor(Color.WHITE);
            keyLabel3.setTextColor(Color.WHITE);
        } else {
            keyLabel1.setTextColor(prefs.getInt("text_color", 0));
            keyLabel2.setTextColor(prefs.getInt("text_color", 0));
            keyLabel3.setTextColor(prefs.getInt("text_color", 0));
        }
        // Each key's background drawable is removed first, so only the image set below is drawn
        // behind the key.
        keyBg1.setBackgroundResource(0);
        keyBg2.setBackgroundResource(0);
        keyBg3.setBackgroundResource(0);
        keyBg4.setBackgroundResource(0);
        keyBg5.setBackgroundResource(0);
        keyBg6.setBackgroundResource(0);
        keyBg7.setBackgroundResource(0);
        // key_bg holds a drawable id; 0 counts as unset and selects key_b1 for all seven keys.
        if (prefs.getInt("key_bg", 0) == 0) {
            keyBg1.setImageResource(R.drawable.key_b1);
            keyBg2.setImageResource(R.drawable.key_b1);
            keyBg3.setImageResource(R.drawable.key_b1);
            keyBg4.setImageResource(R.drawable.key_b1);
            keyBg5.setImageResource(R.drawable.key_b1);
            keyBg6.setImageResource(R.drawable.key_b1);
            keyBg7.setImageResource(R.drawable.key_b1);
        } else {
            // Any exception raised while applying the stored id is only logged, so painting
            // continues with the background and the overlay.
            try {
                keyBg1.setImageResource(prefs.getInt("key_bg", 0));
                keyBg2.setImageResource(prefs.getInt("key_bg", 0));
                keyBg3.setImageResource(prefs.getInt("key_bg", 0));
                keyBg4.setImageResource(prefs.getInt("key_bg", 0));
                keyBg5.setImageResource(prefs.getInt("key_bg", 0));
                keyBg6.setImageResource(prefs.getInt("key_bg", 0));
                keyBg7.setImageResource(prefs.getInt("key_bg", 0));
            } catch (Exception e) {
                Log.d("dododo", "resource wrong : " + e.getMessage());

            }
        }
        // Both background views are emptied before the branch below, so an old colour, drawable or
        // image does not stay under the new one.
        keyboardBgImage.setImageResource(0);
        keyboardBgImage.setBackgroundResource(0);
        customBgImage.setImageResource(0);
        customBgImage.setBackgroundResource(0);
        // Without a preset theme, a stored colour or an empty image uri is shown directly;
        // otherwise the saved uri is loaded with the theme (or bg1) resource.
        if (themeId <= 0 && bgColor != 0) {
            keyboardBgImage.setBackgroundColor(bgColor);
        } else if (themeId <= 0 && string.equals("")) {
            keyboardBgImage.setBackgroundResource(R.mipmap.bg1);
        } else {
            // themeId is reused as the Glide placeholder id, so the 0 is swapped for bg1 before
            // the loads.
            if (themeId <= 0) {
                themeId = R.mipmap.bg1;
                keyboardBgImage.setImageResource(0);
                keyboardBgImage.setBackgroundResource(0);
            }
            // The same uri goes into the preview background and the customise image;
            // DiskCacheStrategy.ALL keeps both the source data and the resized result in Glide's
            // disk cache.
            Glide.with(requireContext()).load(Uri.parse(string)).placeholder(themeId).diskCacheStrategy(DiskCacheStrategy.ALL).into(keyboardBgImage);
            Glide.with(requireContext()).load(Uri.parse(string)).placeholder(themeId).diskCacheStrategy(DiskCacheStrategy.ALL).into(customBgImage);
            keyboardBgImage.invalidate();

        }
        // Example: a stored 40 gives alpha 0.4; the default 0 leaves the overlay fully
        // transparent.
        darkBgOverlay.setAlpha(((float) prefs.getInt("dark_bg_transparancy", 0)) / 100.0F);

        numberAdapter.notifyDataSetChanged();
        qwertyAdapter.notifyDataSetChanged();
        asdfAdapter.notifyDataSetChanged();
        zxcvbnmAdapter.notifyDataSetChanged();
    }

    /**
     * Every view field and adapter that applyTheme uses is set here before applyTheme runs at the
     * end. requireContext() throws IllegalStateException if the fragment is not attached.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_fragment_portrait, viewGroup, false);
        inflater = LayoutInflater.from(requireContext());
        // Private preferences file shared by applyTheme and onActivityResult.
        prefs = requireContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        keyIconResIds = new ArrayList<>();
        keyIconResIds.clear();
        keyIconResIds.add(R.mipmap.k01);
        keyIconResIds.add(R.mipmap.k02);
        keyIconResIds.add(R.mipmap.k03);
        keyIconResIds.add(R.mipmap.k04);
        keyIconResIds.add(R.mipmap.k05);
        keyIconResIds.add(R.mipmap.k06);
        keyIconResIds.add(R.mipmap.k07);
        keyIconResIds.add(R.mipmap.k08);
        keyIconResIds.add(R.mipmap.k09);
        keyIconResIds.add(R.mipmap.k1);
        keyIconResIds.add(R.mipmap.k2);
        keyIconResIds.add(R.mipmap.k3);
        keyIconResIds.add(R.mipmap.k4);
        keyIconResIds.add(R.mipmap.k5);
        keyIconResIds.add(R.mipmap.k6);
        keyIconResIds.add(R.mipmap.k7);
        keyIconResIds.add(R.mipmap.k8);
        keyIconResIds.add(R.mipmap.k9);
        keyIconResIds.add(R.mipmap.k10);
        keyIconResIds.add(R.mipmap.k11);
        keyIconResIds.add(R.mipmap.k12);
        keyIconResIds.add(R.mipmap.k13);
        keyIconResIds.add(R.mipmap.k14);
        keyIconResIds.add(R.mipmap.k15);
        keyIconResIds.add(R.mipmap.k16);
        keyIconResIds.add(R.mipmap.k17);
        keyIconResIds.add(R.mipmap.k18);
        keyIconResIds.add(R.mipmap.k19);
        keyIconResIds.add(R.mipmap.k20);
        keyIconResIds.add(R.mipmap.k21);
        keyIconResIds.add(R.mipmap.k22);
        keyIconResIds.add(R.mipmap.k23);
        keyIconResIds.add(R.mipmap.k24);
        keyIconResIds.add(R.mipmap.k25);
        keyIconResIds.add(R.mipmap.k26);
        keyIconResIds.add(R.mipmap.k27);
        keyIconResIds.add(R.mipmap.k28);
        keyIconResIds.add(R.mipmap.k29);
        keyIconResIds.add(R.mipmap.k30);
        keyIconResIds.add(R.mipmap.k31);
        keyIconResIds.add(R.mipmap.k32);
        keyIconResIds.add(R.mipmap.k33);
        keyIconResIds.add(R.mipmap.k34);
        keyIconResIds.add(R.mipmap.k35);
        keyIconResIds.add(R.mipmap.k36);
        keyIconResIds.add(R.mipmap.k37);
        keyIconResIds.add(R.mipmap.k38);
        keyIconResIds.add(R.mipmap.k39);
        keyIconResIds.add(R.mipmap.k40);
        keyIconResIds.add(R.mipmap.k41);
        keyIconResIds.add(R.mipmap.k42);
        keyIconResIds.add(R.mipmap.k43);
        keyIconResIds.add(R.mipmap.k44);
        keyIconResIds.add(R.mipmap.k45);
        keyIconResIds.add(R.mipmap.k46);
        keyIconResIds.add(R.mipmap.k47);
        keyIconResIds.add(R.mipmap.k48);
        keyIconResIds.add(R.mipmap.k49);
        keyIconResIds.add(R.mipmap.k50);
        keyIconResIds.add(R.mipmap.k51);
        keyIconResIds.add(R.mipmap.k52);
        keyIconResIds.add(R.mipmap.k53);
        keyIconResIds.add(R.mipmap.k54);
        keyIconResIds.add(R.mipmap.k55);
        keyIconResIds.add(R.mipmap.k56);
        keyIconResIds.add(R.mipmap.k57);
        keyIconResIds.add(R.mipmap.k58);
        keyIconResIds.add(R.mipmap.k59);
        keyIconResIds.add(R.mipmap.k60);

        // Cleared before refilling so a second onCreateView on the same fragment does not give
        // twenty presets.
        bgResIds.clear();
        bgResIds.add(R.mipmap.bg1);
        bgResIds.add(R.mipmap.bg2);
        bgResIds.add(R.mipmap.bg3);
        bgResIds.add(R.mipmap.bg4);
        bgResIds.add(R.mipmap.bg5);
        bgResIds.add(R.mipmap.bg6);
        bgResIds.add(R.mipmap.bg7);
        bgResIds.add(R.mipmap.bg8);
        bgResIds.add(R.mipmap.bg9);
        bgResIds.add(R.mipmap.bg10);

        LinearLayout linearLayout = inflate.findViewById(R.id.ll_horizontal_view);

        // One row is inflated per preset, ten in all. Inflating with a null parent drops the row
        // root's layout params, so the strip gives it default ones when the row is added.
        for (int i = 0; i < bgResIds.size(); i++) {
            View inflate2 = inflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView imageView = inflate2.findViewById(R.id.hor_image_item);
            // The index becomes the view id, 0 to 9, matching the position in bgResIds.
            imageView.setId(i);
            imageView.setImageResource(bgResIds.get(i));
            imageView.setVisibility(View.VISIBLE);
            // A new ThemeSelectListener holding this fragment is made for every thumbnail.
            imageView.setOnClickListener(new ThemeSelectListener(ThemeFragment.this));

            linearLayout.addView(inflate2);
        }
        numberGrid = inflate.findViewById(R.id.grid_num);
        qwertyGrid = inflate.findViewById(R.id.grid_qwer);
        asdfGrid = inflate.findViewById(R.id.grid_asdf);
        zxcvbnmGrid = inflate.findViewById(R.id.grid_zxc);
        keyBg1 = inflate.findViewById(R.id.iv_k1);
        keyBg2 = inflate.findViewById(R.id.iv_k2);
        keyBg3 = inflate.findViewById(R.id.iv_k3);
        keyBg4 = inflate.findViewById(R.id.iv_k4);
        keyBg5 = inflate.findViewById(R.id.iv_k5);
        keyBg6 = inflate.findViewById(R.id.iv_k6);
        keyBg7 = inflate.findViewById(R.id.iv_k7);
        keyLabel1 = inflate.findViewById(R.id.tv_k1);
        keyLabel2 = inflate.findViewById(R.id.tv_k2);
        keyLabel3 = inflate.findViewById(R.id.tv_k3);
        keyColorPreview = inflate.findViewById(R.id.keycolorshown);
        fontColorPreview = inflate.findViewById(R.id.fntcolor);

        // bg_color 0 counts as unset here as well, so the swatch falls back to white.
        if (prefs.getInt("bg_color", 0) == 0) {
            keyColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            keyColorPreview.setBackgroundColor(prefs.getInt("bg_color", 0));
        }
        if (prefs.getInt("text_color", 0) == 0) {
            fontColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            fontColorPreview.setBackgroundColor(prefs.getInt("text_color", 0));
        }

        keyboardBgImage = inflate.findViewById(R.id.iv_kbd_bg);
        customBgImage = inflate.findViewById(R.id.customizebg);
        darkBgOverlay = inflate.findViewById(R.id.iv_kbd_dark_bg);
        numberLetters.clear();
        numberLetters.add("1");
        numberLetters.add("2");
        numberLetters.add("3");
        numberLetters.add("4");
        numberLetters.add("5");
        numberLetters.add("6");
        numberLetters.add("7");
        numberLetters.add("8");
        numberLetters.add("9");
        numberLetters.add("0");
        qwertyLetters.clear();
        qwertyLetters.add("q");
        qwertyLetters.add("w");
        qwertyLetters.add("e");
        qwertyLetters.add("r");
        qwertyLetters.add("t");
        qwertyLetters.add("y");
        qwertyLetters.add("u");
        qwertyLetters.add("i");
        qwertyLetters.add("o");
        qwertyLetters.add("p");
        asdfLetters.clear();
        asdfLetters.add("a");
        asdfLetters.add("s");
        asdfLetters.add("d");
        asdfLetters.add("f");
        asdfLetters.add("g");
        asdfLetters.add("h");
        asdfLetters.add("j");
        asdfLetters.add("k");
        asdfLetters.add("l");
        zxcvbnmLetters.clear();
        zxcvbnmLetters.add("z");
        zxcvbnmLetters.add("x");
        zxcvbnmLetters.add("c");
        zxcvbnmLetters.add("v");
        zxcvbnmLetters.add("b");
        zxcvbnmLetters.add("n");
        zxcvbnmLetters.add("m");
        // Each grid gets its own adapter over one of the four lists filled above.
        numberAdapter = new LetterAdapter(requireContext(), numberLetters);
        numberGrid.setAdapter(numberAdapter);
        qwertyAdapter = new LetterAdapter(requireContext(), qwertyLetters);
        qwertyGrid.setAdapter(qwertyAdapter);
        asdfAdapter = new LetterAdapter(requireContext(), asdfLetters);
        asdfGrid.setAdapter(asdfAdapter);
        zxcvbnmAdapter = new LetterAdapter(requireContext(), zxcvbnmLetters);
        zxcvbnmGrid.setAdapter(zxcvbnmAdapter);
        bgColorButton = inflate.findViewById(R.id.iv_bg_color);
        keyIconButton = inflate.findViewById(R.id.iv_key_icon);
        keyColorButton = inflate.findViewById(R.id.iv_key_color);
        changeImageCard = inflate.findViewById(R.id.iv_change_image);
        darkBgSlider = inflate.findViewById(R.id.sb_dark_bg);
        // The overlay and the slider start from the same stored value, so the slider matches the
        // preview when the screen opens.
        darkBgOverlay.setAlpha(((float) prefs.getInt("dark_bg_transparancy", 0)) / 100.0F);
        darkBgSlider.setProgress(prefs.getInt("dark_bg_transparancy", 0));
        darkBgSlider.setLabel("");
        // Each handler below is constructed with this fragment, whose fields and applyTheme are
        // public.
        bgColorButton.setOnClickListener(new BackgroundColorPickerListener(ThemeFragment.this));


        keyIconButton.setOnClickListener(new BackgroundImageDialogListener(ThemeFragment.this));
        keyColorButton.setOnClickListener(new KeyColorPickerListener(ThemeFragment.this));
        changeImageCard.setOnClickListener(new PhotoPermissionListener(ThemeFragment.this));

        darkBgSlider.setOnCrollerChangeListener(new AlphaChangeListener(ThemeFragment.this));


        // Runs last because it reads the views, the preferences and the adapters set above.
        applyTheme();
        return inflate;


    }

    public final void openImagePicker() {
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.setType("image/*");
        startActivityForResult(contentSelectionIntent, 1);
    }

    /**
     * Request 1 means an image was picked: its uri goes to Photo.tempImageUri and Crop is opened
     * with request 2. Request 2 means Crop finished: the result is saved and the preview redrawn.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick is ignored, and a null intent returns before Photo or Crop is touched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (intent == null) return;
            // The Crop intent carries no data; the picked uri is held in the static
            // Photo.tempImageUri.
            Photo.tempImageUri = intent.getData();
            Intent intent2 = new Intent(requireContext(), Crop.class);
            startActivityForResult(intent2, 2);

        }

        // The preview shows Photo.tempImageUri at once, while the value stored as bg_uri is taken
        // from Photo.lastImageUri.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            keyboardBgImage.setImageURI(Photo.tempImageUri);

            customBgImage.setImageURI(Photo.tempImageUri);
            this.prefsEditor.putString("bg_uri", Photo.lastImageUri.toString());

            // Resetting theme_bg and bg_color to 0 sends applyTheme into its uri branch, with bg1
            // as the placeholder.
            this.prefsEditor.putInt("theme_bg", 0);
            this.prefsEditor.putInt("bg_color", 0);
            this.prefsEditor.commit();
            // Both static uris are cleared after the commit, so a later result does not reuse
            // them.
            Photo.lastImageUri = null;
            Photo.tempImageUri = null;
            // applyTheme reloads the saved bg_uri through Glide into the same two images set just
            // above.
            applyTheme();
        }
    }
}
