/*
 * Backs a grid of key background images built from a list of drawable ids. getView binds each
 * cell's image and a click listener that calls selectIcon. selectIcon writes the chosen id as
 * key_bg through the single editor opened in the constructor, commits, then has SimpleIME redraw
 * and shows a toast.
 */
package adapter;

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
 * Cells of the KeyIcon grid, one key background image each. A tap stores that image as key_bg and
 * redraws the keyboard.
 */
public class IconAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Integer> iconIds;
    public final LayoutInflater inflater;
    public final SharedPreferences preferences;
    /**
     * One editor is made here and reused for every selection; each commit flushes whatever was put
     * on it since the last one.
     */
    public final SharedPreferences.Editor editor;

    public IconAdapter(Context context, ArrayList<Integer> iconIds) {
        this.context = context;
        this.iconIds = iconIds;
        this.inflater = LayoutInflater.from(context);
        this.preferences = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    @Override
    public int getCount() {
        return iconIds.size();
    }

    @Override
    public Object getItem(int position) {
        return iconIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell still carries the listener of the row it showed before, so it is
        // replaced below on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.raw_item_key_icon_grid, parent, false);
        }
        ImageView iconImage = (ImageView) convertView.findViewById(R.id.iv_key_icon_item);
        iconImage.setImageResource(iconIds.get(position));
        // The new listener captures this bind's position, so a recycled cell stores the image it
        // shows now, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectIcon(position);
            }
        });
        return convertView;
    }

    public void selectIcon(int position) {
        // The drawable resource id itself is stored, not the position; e.g. a tap on row 2 saves
        // iconIds.get(2).
        editor.putInt("key_bg", iconIds.get(position));
        // Committed before the refresh, so the keyboard draws its keys on the new image.
        editor.commit();
        SimpleIME.refreshKeyboardView();
        Toast.makeText(context, "Key Set Successfully", Toast.LENGTH_SHORT).show();
    }
}
