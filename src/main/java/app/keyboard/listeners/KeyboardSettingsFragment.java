/*
 * Settings screen that previews a keyboard theme and edits it through the "photo_keyboard"
 * SharedPreferences. onCreateView inflates the layout, fills the icon, theme and key-label lists,
 * binds the four key-row grids to adapters, attaches click and slider listeners that each receive
 * this fragment, and ends with applyTheme. applyTheme reads the keys ending in "2" and repaints
 * labels, key images, background and dim overlay, so it must run only after onCreateView has
 * assigned every view and adapter. Picking a custom photo is a two-request chain:
 * pickImageFromGallery starts request 1, and onActivityResult forwards the image to Crop as
 * request 2, then stores the result.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sdsmdg.harjot.crollerTest.Croller;
import com.zero.and.wedensdayaddams.keyboard.Crop;
import com.zero.and.wedensdayaddams.keyboard.Photo;
import com.zero.and.wedensdayaddams.keyboard.R;

import adapters.KeyGridAdapter;

import java.util.ArrayList;

@SuppressLint("WrongConstant")

public class KeyboardSettingsFragment extends Fragment {
    public Croller darkBgSlider;
    public LinearLayout keyIconLayout, keyColorLayout, bgColorLayout;
    public CardView changeImageCard;
    public TextView keyLabel1, keyLabel2, keyLabel3;
    public GridView numberGrid, qwertyGrid, asdfGrid, zxcGrid;
    public ImageView keyImage1, keyImage2, keyImage3, keyImage4;
    public ImageView keyImage5, keyImage6, keyImage7, fontColorView;
    public ImageView keyboardBgView, customizeBgView, darkBgView, keyColorPreview;
    /**
     * Created once per onCreateView from prefs; onActivityResult writes through it and commits.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    /**
     * Label lists for the four preview key rows, created at declaration and cleared before
     * refilling, so repeated onCreateView calls on the same instance don't duplicate keys.
     */
    public ArrayList<String> asdfKeys = new ArrayList<>();
    public ArrayList<String> numberKeys = new ArrayList<>();
    public ArrayList<String> qwertyKeys = new ArrayList<>();
    public ArrayList<String> zxcKeys = new ArrayList<>();
    public LayoutInflater layoutInflater;
    public KeyGridAdapter qwertyAdapter;
    public KeyGridAdapter asdfAdapter;
    public KeyGridAdapter numberAdapter;
    public KeyGridAdapter zxcAdapter;
    /**
     * Rebuilt in each onCreateView with 69 icon resources in a fixed order; an icon's index in
     * this list is its position.
     */
    public ArrayList<Integer> keyIconIds;
    public ArrayList<Integer> themeBgIds = new ArrayList<>();

    /**
     * Repaints the preview from prefs. For every key read here a stored 0 means "not set", so a
     * colour value of exactly 0 falls back to the default just as a missing key does.
     */
    public final void applyTheme() {
        if (prefs.getInt("text_color2", 0) == 0) {
            keyLabel1.setTextColor(Color.WHITE);
            keyLabel2.setTextColor(Color.WHITE);
            keyLabel3.setTextColor(Color.WHITE);
        } else {
            keyLabel1.setTextColor(prefs.getInt("text_color2", 0));
            keyLabel2.setTextColor(prefs.getInt("text_color2", 0));
            keyLabel3.setTextColor(prefs.getInt("text_color2", 0));
        }
        // Clears any background drawable so only the image set below shows on each key preview.
        keyImage1.setBackgroundResource(0);
        keyImage2.setBackgroundResource(0);
        keyImage3.setBackgroundResource(0);
        keyImage4.setBackgroundResource(0);
        keyImage5.setBackgroundResource(0);
        keyImage6.setBackgroundResource(0);
        keyImage7.setBackgroundResource(0);
        // 0 selects the built-in key_b1 drawable; any other value is used as a drawable resource
        // id.
        if (prefs.getInt("key_bg2", 0) == 0) {
            keyImage1.setImageResource(R.drawable.key_b1);
            keyImage2.setImageResource(R.drawable.key_b1);
            keyImage3.setImageResource(R.drawable.key_b1);
            keyImage4.setImageResource(R.drawable.key_b1);
            keyImage5.setImageResource(R.drawable.key_b1);
            keyImage6.setImageResource(R.drawable.key_b1);
            keyImage7.setImageResource(R.drawable.key_b1);
        } else {
            keyImage1.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage2.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage3.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage4.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage5.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage6.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage7.setImageResource(prefs.getInt("key_bg2", 0));
        }
        // Background precedence: a positive theme_bg2 wins, then a non-zero bg_color2, then a
        // non-empty bg_uri2, then the bg1 mipmap. Example: theme_bg2 = 0, bg_color2 = 0, bg_uri2
        // set → Glide loads the URI with bg1 as placeholder.
        String bg_uri = prefs.getString("bg_uri2", "");
        int theme_bg = prefs.getInt("theme_bg2", 0);
        int bg_color = prefs.getInt("bg_color2", 0);
        // Both views are cleared first because each branch below sets only some of image,
        // background or colour, and content from an earlier call would otherwise remain;
        // customizeBgView stays empty in the colour and default branches.
        keyboardBgView.setImageResource(0);
        keyboardBgView.setBackgroundResource(0);

        customizeBgView.setImageResource(0);
        customizeBgView.setBackgroundResource(0);

        if (theme_bg > 0) {
            // The theme resource shows as Glide's placeholder while bg_uri2 loads, with both
            // source and transformed results cached on disk.
            Glide.with(requireContext()).load(Uri.parse(bg_uri)).placeholder(theme_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(keyboardBgView);

            Glide.with(requireContext()).load(Uri.parse(bg_uri)).placeholder(theme_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(customizeBgView);
            keyboardBgView.invalidate();

        } else {
            if (bg_color == 0) {
                if (bg_uri.equals("")) {

                    keyboardBgView.setBackgroundResource(R.mipmap.bg1);

                } else {

                    keyboardBgView.setImageResource(0);
                    keyboardBgView.setBackgroundResource(0);

                    Glide.with(requireContext()).load(Uri.parse(bg_uri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(keyboardBgView);

                    Glide.with(requireContext()).load(Uri.parse(bg_uri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(customizeBgView);
                    keyboardBgView.invalidate();

                }
            } else {
                // A solid colour fills the preview background and no image is loaded.
                keyboardBgView.setBackgroundColor(bg_color);
            }
        }
        // The stored value is scaled from percent to alpha: 40 becomes 0.4f, 100 is fully opaque
        // and 0 hides the dim overlay.
        darkBgView.setAlpha(prefs.getInt("dark_bg_transparancy2", 0) / 100.0f);
        // Each key-row grid is told to rebind its cells so they are redrawn after the theme
        // change.
        numberAdapter.notifyDataSetChanged();
        qwertyAdapter.notifyDataSetChanged();
        asdfAdapter.notifyDataSetChanged();
        zxcAdapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_fragment_portrait, container, false);
        // Inflater bound to the fragment's context, used below to create the theme row items.
        layoutInflater = LayoutInflater.from(requireContext());
//        for landscape layout
        prefs = requireContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        editor = prefs.edit();
        keyIconIds = new ArrayList<Integer>();
        keyIconIds.clear();
        keyIconIds.add(R.mipmap.k01);
        keyIconIds.add(R.mipmap.k02);
        keyIconIds.add(R.mipmap.k03);
        keyIconIds.add(R.mipmap.k04);
        keyIconIds.add(R.mipmap.k05);
        keyIconIds.add(R.mipmap.k06);
        keyIconIds.add(R.mipmap.k07);
        keyIconIds.add(R.mipmap.k08);
        keyIconIds.add(R.mipmap.k09);
        keyIconIds.add(R.mipmap.k1);
        keyIconIds.add(R.mipmap.k2);
        keyIconIds.add(R.mipmap.k3);
        keyIconIds.add(R.mipmap.k4);
        keyIconIds.add(R.mipmap.k5);
        keyIconIds.add(R.mipmap.k6);
        keyIconIds.add(R.mipmap.k7);
        keyIconIds.add(R.mipmap.k8);
        keyIconIds.add(R.mipmap.k9);
        keyIconIds.add(R.mipmap.k10);
        keyIconIds.add(R.mipmap.k11);
        keyIconIds.add(R.mipmap.k12);
        keyIconIds.add(R.mipmap.k13);
        keyIconIds.add(R.mipmap.k14);
        keyIconIds.add(R.mipmap.k15);
        keyIconIds.add(R.mipmap.k16);
        keyIconIds.add(R.mipmap.k17);
        keyIconIds.add(R.mipmap.k18);
        keyIconIds.add(R.mipmap.k19);
        keyIconIds.add(R.mipmap.k20);
        keyIconIds.add(R.mipmap.k21);
        keyIconIds.add(R.mipmap.k22);
        keyIconIds.add(R.mipmap.k23);
        keyIconIds.add(R.mipmap.k24);
        keyIconIds.add(R.mipmap.k25);
        keyIconIds.add(R.mipmap.k26);
        keyIconIds.add(R.mipmap.k27);
        keyIconIds.add(R.mipmap.k28);
        keyIconIds.add(R.mipmap.k29);
        keyIconIds.add(R.mipmap.k30);
        keyIconIds.add(R.mipmap.k31);
        keyIconIds.add(R.mipmap.k32);
        keyIconIds.add(R.mipmap.k33);
        keyIconIds.add(R.mipmap.k34);
        keyIconIds.add(R.mipmap.k35);
        keyIconIds.add(R.mipmap.k36);
        keyIconIds.add(R.mipmap.k37);
        keyIconIds.add(R.mipmap.k38);
        keyIconIds.add(R.mipmap.k39);
        keyIconIds.add(R.mipmap.k40);
        keyIconIds.add(R.mipmap.k41);
        keyIconIds.add(R.mipmap.k42);
        keyIconIds.add(R.mipmap.k43);
        keyIconIds.add(R.mipmap.k44);
        keyIconIds.add(R.mipmap.k45);
        keyIconIds.add(R.mipmap.k46);
        keyIconIds.add(R.mipmap.k47);
        keyIconIds.add(R.mipmap.k48);
        keyIconIds.add(R.mipmap.k49);
        keyIconIds.add(R.mipmap.k50);
        keyIconIds.add(R.mipmap.k51);
        keyIconIds.add(R.mipmap.k52);
        keyIconIds.add(R.mipmap.k53);
        keyIconIds.add(R.mipmap.k54);
        keyIconIds.add(R.mipmap.k55);
        keyIconIds.add(R.mipmap.k56);
        keyIconIds.add(R.mipmap.k57);
        keyIconIds.add(R.mipmap.k58);
        keyIconIds.add(R.mipmap.k59);
        keyIconIds.add(R.mipmap.k60);

        // themeBgIds is a field that outlives the view, so it is cleared before the 10 background
        // resources are added.
        themeBgIds.clear();
        themeBgIds.add(R.mipmap.bg1);
        themeBgIds.add(R.mipmap.bg2);
        themeBgIds.add(R.mipmap.bg3);
        themeBgIds.add(R.mipmap.bg4);
        themeBgIds.add(R.mipmap.bg5);
        themeBgIds.add(R.mipmap.bg6);
        themeBgIds.add(R.mipmap.bg7);
        themeBgIds.add(R.mipmap.bg8);
        themeBgIds.add(R.mipmap.bg9);
        themeBgIds.add(R.mipmap.bg10);


//            horizontal view for themes
        LinearLayout ll_keyboard_themes = root.findViewById(R.id.ll_horizontal_view);
//            horizontal view inflate

        for (int i = 0; i < themeBgIds.size(); i++) {
            // Inflated with no parent, so the item root's layout_ attributes are not applied;
            // addView then gives it the container's default parameters.
            View horizontalView = layoutInflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView rawImage = horizontalView.findViewById(R.id.hor_image_item);
            // setId(i) replaces the inflated id with the list index, so the clicked view seen by
            // ThemeBgClickListener carries its position in themeBgIds (0 to 9).
            rawImage.setId(i);
            rawImage.setImageResource(themeBgIds.get(i));
            rawImage.setVisibility(View.VISIBLE);
            // One listener instance per item, each referring back to this fragment.
            rawImage.setOnClickListener(new ThemeBgClickListener(this));
            ll_keyboard_themes.addView(horizontalView);

        }

//            for keys in landscape layout
        numberGrid = root.findViewById(R.id.grid_num);
        qwertyGrid = root.findViewById(R.id.grid_qwer);
        asdfGrid = root.findViewById(R.id.grid_asdf);
        zxcGrid = root.findViewById(R.id.grid_zxc);

        keyImage1 = root.findViewById(R.id.iv_k1);
        keyImage2 = root.findViewById(R.id.iv_k2);
        keyImage3 = root.findViewById(R.id.iv_k3);
        keyImage4 = root.findViewById(R.id.iv_k4);
        keyImage5 = root.findViewById(R.id.iv_k5);
        keyImage6 = root.findViewById(R.id.iv_k6);
        keyImage7 = root.findViewById(R.id.iv_k7);

        keyLabel1 = root.findViewById(R.id.tv_k1);
        keyLabel2 = root.findViewById(R.id.tv_k2);
        keyLabel3 = root.findViewById(R.id.tv_k3);

        keyColorPreview = root.findViewById(R.id.keycolorshown);
        fontColorView = root.findViewById(R.id.fntcolor);
        // keyColorPreview shows bg_color2, and white when it is 0; fontColorView does the same for
        // text_color2.
        if (prefs.getInt("bg_color2", 0) == 0) {
            keyColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            keyColorPreview.setBackgroundColor(prefs.getInt("bg_color2", 0));
        }
        if (prefs.getInt("text_color2", 0) == 0) {
            fontColorView.setBackgroundColor(Color.WHITE);
        } else {
            fontColorView.setBackgroundColor(prefs.getInt("text_color2", 0));
        }
        keyboardBgView = root.findViewById(R.id.iv_kbd_bg);
        customizeBgView = root.findViewById(R.id.customizebg);
        darkBgView = root.findViewById(R.id.iv_kbd_dark_bg);


        // The rows hold 10, 10, 9 and 7 labels; each list is cleared first because the fields
        // outlive a destroyed view.
        numberKeys.clear();
        numberKeys.add("1");
        numberKeys.add("2");
        numberKeys.add("3");
        numberKeys.add("4");
        numberKeys.add("5");
        numberKeys.add("6");
        numberKeys.add("7");
        numberKeys.add("8");
        numberKeys.add("9");
        numberKeys.add("0");

        qwertyKeys.clear();
        qwertyKeys.add("q");
        qwertyKeys.add("w");
        qwertyKeys.add("e");
        qwertyKeys.add("r");
        qwertyKeys.add("t");
        qwertyKeys.add("y");
        qwertyKeys.add("u");
        qwertyKeys.add("i");
        qwertyKeys.add("o");
        qwertyKeys.add("p");

        asdfKeys.clear();
        asdfKeys.add("a");
        asdfKeys.add("s");
        asdfKeys.add("d");
        asdfKeys.add("f");
        asdfKeys.add("g");
        asdfKeys.add("h");
        asdfKeys.add("j");
        asdfKeys.add("k");
        asdfKeys.add("l");

        zxcKeys.clear();
        zxcKeys.add("z");

        zxcKeys.add("x");
        zxcKeys.add("c");
        zxcKeys.add("v");
        zxcKeys.add("b");
        zxcKeys.add("n");
        zxcKeys.add("m");
//            setting data with grid view adapter
        numberAdapter = new KeyGridAdapter(requireContext(), numberKeys);
        numberGrid.setAdapter(numberAdapter);
        qwertyAdapter = new KeyGridAdapter(requireContext(), qwertyKeys);
        qwertyGrid.setAdapter(qwertyAdapter);
        asdfAdapter = new KeyGridAdapter(requireContext(), asdfKeys);
        asdfGrid.setAdapter(asdfAdapter);
        zxcAdapter = new KeyGridAdapter(requireContext(), zxcKeys);
        zxcGrid.setAdapter(zxcAdapter);
        bgColorLayout = root.findViewById(R.id.iv_bg_color);
        keyIconLayout = root.findViewById(R.id.iv_key_icon);
        keyColorLayout = root.findViewById(R.id.iv_key_color);
        changeImageCard = root.findViewById(R.id.iv_change_image);
        darkBgSlider = root.findViewById(R.id.sb_dark_bg);
        // Overlay alpha and slider progress start from the same stored value, so the preview
        // matches the slider position before any change.
        darkBgView.setAlpha(prefs.getInt("dark_bg_transparancy2", 0) / 100.0f);
        darkBgSlider.setProgress(prefs.getInt("dark_bg_transparancy2", 0));
        darkBgSlider.setLabel("");
        // Each listener is given this fragment, which exposes the public fields and methods above
        // to it.
        bgColorLayout.setOnClickListener(new BgColorPickerClick(this));
        keyIconLayout.setOnClickListener(new PickBackgroundClickListener(this));
        keyColorLayout.setOnClickListener(new KeyColorPickerClick(this));
        changeImageCard.setOnClickListener(new StoragePermissionClick(this));
        darkBgSlider.setOnCrollerChangeListener(new BgTransparencyListener(this));
        // Runs last, once every view, list and adapter it touches has been assigned.
        applyTheme();

        return root;
    }

    /**
     * Request code 1 routes the gallery result to the first branch of onActivityResult; any image
     * MIME type is accepted.
     */
    public final void pickImageFromGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two-step flow: code 1 returns the picked image, which is handed to Crop, and code 2
        // returns from Crop.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful result with no Intent carries no image, so the chain stops before
                // Crop is started.
                if (data == null) {
                    return;
                }
                // The Intent to Crop carries no extras, so the picked URI is passed through the
                // static Photo.tempImageUri.
                Photo.tempImageUri = data.getData();
                // Request code 2 is the Crop step handled below.
                startActivityForResult(new Intent(requireContext(), Crop.class), 2);
            }
        }
        // A separate if rather than else is harmless: requestCode has one value, so at most one
        // branch matches per call.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The previews show tempImageUri directly, while the stored bg_uri2 is
            // Photo.lastImageUri as a string.
            keyboardBgView.setImageURI(Photo.tempImageUri);
            customizeBgView.setImageURI(Photo.tempImageUri);
            editor.putString("bg_uri2", Photo.lastImageUri.toString());
            // Zeroing theme_bg2 and bg_color2 makes applyTheme fall through to its image-URI
            // branch.
            editor.putInt("theme_bg2", 0);
            editor.putInt("bg_color2", 0);
            // commit writes synchronously, before applyTheme re-reads the values.
            editor.commit();
            // Both statics are cleared so a later crop result cannot reuse this image.
            Photo.lastImageUri = null;
            Photo.tempImageUri = null;
            applyTheme();
        }
    }
}
