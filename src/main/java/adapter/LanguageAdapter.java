/*
 * Shows languages from two lists read by the same row position: names and statuses of 1 or 0.
 * getCount follows the names, so the status list must be at least as long. getView fills a fresh
 * or recycled row and wires its check box. A toggle writes into the static
 * ActivityLauncher.languageStatus at that position, not into the list passed to this adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zero.and.wedensdayaddams.keyboard.R;

import java.util.ArrayList;

import util.ActivityLauncher;

/**
 * Rows of the Languages screen: a name and a check box showing its status (1 on, 0 off). Toggling
 * only changes ActivityLauncher.languageStatus; the screen's save button writes it to the database.
 */
public class LanguageAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> languageNames;
    /**
     * Read only when a row is bound; this adapter writes no toggles into this list.
     */
    public final ArrayList<Integer> languageStatus;
    public final LayoutInflater inflater;

    public LanguageAdapter(Context context, ArrayList<String> languageNames, ArrayList<Integer> languageStatus) {
        this.context = context;
        this.languageNames = languageNames;
        this.languageStatus = languageStatus;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return languageNames.size();
    }

    @Override
    public Object getItem(int position) {
        return languageNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.raw_item_language_row, parent, false);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.tv_language_name);
        CheckBox statusCheck = (CheckBox) convertView.findViewById(R.id.cb_language);
        nameText.setText(languageNames.get(position));
        // The old listener goes first, so setting a recycled row's state flips nothing.
        statusCheck.setOnCheckedChangeListener(null);
        // Any status other than exactly 1 shows as unchecked.
        statusCheck.setChecked(languageStatus.get(position) == 1);
        statusCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // set replaces an element in place, so the static list must already have an
                // element at this index; a toggle on row 3 stores 1 or 0 at index 3.
                ActivityLauncher.languageStatus.set(position, isChecked ? 1 : 0);
            }
        });
        return convertView;
    }
}
