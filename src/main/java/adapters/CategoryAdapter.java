/*
 * Lists saved status texts, one TextView row each. A click sends that row's text through
 * SimpleIME.currentInputConnection, a static field that must be non-null whenever a row is
 * clicked.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zero.and.wedensdayaddams.keyboard.R;
import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

import java.util.ArrayList;

/**
 * The keyboard's status panel: one row per saved status. A tap types the status into the field
 * being edited.
 */
public class CategoryAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> statuses;

    public CategoryAdapter(Context context, ArrayList<String> statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object getItem(int position) {
        return statuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_category_item, parent, false);
        }
        // The root of ime_category_item must itself be a TextView, because the whole row view is
        // cast.
        TextView status = (TextView) convertView;
        final String text = statuses.get(position);
        status.setText(text);
        // The listener is replaced on every bind, so a recycled row sends the text it currently
        // shows.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A newCursorPosition of 1 leaves the cursor just after the inserted text.
                SimpleIME.currentInputConnection.commitText(text, 1);
            }
        });
        return convertView;
    }
}
