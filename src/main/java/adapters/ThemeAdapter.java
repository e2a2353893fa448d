/*
 * Backs the theme list from drawable ids. Each row shows its image, and a click calls selectTheme
 * with the row's position. selectTheme writes four keys through the one editor made in the
 * constructor and commits them together. It then has SimpleIME redraw and shows a toast.
 */
package adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.zero.and.wedensdayaddams.keyboard.R;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import java.util.ArrayList;

/**
 * Rows of the Theme screen, one built-in background each. A tap applies that background the way
 * ThemeSelectListener does: theme_bg holds the image, theme_pos its position, and the custom image
 * and colour are cleared.
 */
public class ThemeAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Integer> themeIds;
    public final LayoutInflater inflater;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public ThemeAdapter(Context context, ArrayList<Integer> themeIds) {
        this.context = context;
        this.themeIds = themeIds;
        this.inflater = LayoutInflater.from(context);
        this.preferences = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    @Override
    public int getCount() {
        return themeIds.size();
    }

    @Override
    public Object getItem(int position) {
        return themeIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows keep their old listener until the bind below replaces it.
            convertView = inflater.inflate(R.layout.raw_item_theme_list, parent, false);
        }
        ImageView themeImage = (ImageView) convertView.findViewById(R.id.iv_theme_item);
        themeImage.setImageResource(themeIds.get(position));
        // The listener captures this bind's position, so a reused row applies the theme it now
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTheme(position);
            }
        });
        return convertView;
    }

    public void selectTheme(int position) {
        // theme_bg holds the drawable resource id, while theme_pos below holds the list index.
        editor.putInt("theme_bg", themeIds.get(position));
        // The custom image and colour are reset in the same commit as theme_bg, so a later read
        // never pairs the new image with an old photo.
        editor.putString("bg_uri", "");
        editor.putInt("bg_color", 0);
        // e.g. a tap on the fourth row stores theme_pos 3 alongside that row's resource id.
        editor.putInt("theme_pos", position);
        // Committed before the refresh, so the keyboard reads the new background.
        editor.commit();
        SimpleIME.refreshKeyboardView();
        Toast.makeText(context, "Theme Set Successfully", Toast.LENGTH_SHORT).show();
    }
}
