package adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zero.and.wedensdayaddams.keyboard.R;

import java.util.ArrayList;

/**
 * One row of preview keys for the portrait keyboard: each cell is the key image stored as
 * "key_bg" (0 means key_b1) with its letter in "text_color" (0 means white). The prefs are read
 * on every bind, so notifyDataSetChanged shows a new choice.
 */
public class LetterAdapter extends BaseAdapter {
    public final LayoutInflater inflater;
    public final SharedPreferences prefs;
    public final ArrayList<String> letters;
    // "" for the portrait keys, "2" for the landscape ones (KeyGridAdapter)
    public final String keySet;

    public LetterAdapter(Context context, ArrayList<String> letters) {
        this(context, letters, "");
    }

    LetterAdapter(Context context, ArrayList<String> letters, String keySet) {
        this.inflater = LayoutInflater.from(context);
        this.prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.letters = letters;
        this.keySet = keySet;
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_preview_key, parent, false);
        }
        ImageView keyImage = convertView.findViewById(R.id.iv_preview_key_bg);
        TextView keyLabel = convertView.findViewById(R.id.tv_preview_key_label);
        int keyBg = prefs.getInt("key_bg" + keySet, 0);
        keyImage.setImageResource(keyBg == 0 ? R.drawable.key_b1 : keyBg);
        int textColor = prefs.getInt("text_color" + keySet, 0);
        keyLabel.setTextColor(textColor == 0 ? Color.WHITE : textColor);
        keyLabel.setText(letters.get(position));
        return convertView;
    }
}
