package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zero.and.wedensdayaddams.keyboard.R;

import java.util.ArrayList;

/**
 * Grid of images, one cell per drawable resource id, in the order of the list. The item at a
 * position is the resource id shown there.
 */
public class BackgroundAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final ArrayList<Integer> imageResIds;

    public BackgroundAdapter(Context context, ArrayList<Integer> imageResIds) {
        this.inflater = LayoutInflater.from(context);
        this.imageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        return imageResIds.size();
    }

    @Override
    public Object getItem(int position) {
        return imageResIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_background_grid, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.iv_background_item);
        image.setImageResource(imageResIds.get(position));
        return convertView;
    }
}
