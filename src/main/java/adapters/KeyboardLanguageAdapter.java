package adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.zero.and.wedensdayaddams.keyboard.R;

import java.util.ArrayList;

import database.DbHelper;

/**
 * The keyboard's language panel: one row per selected language. A tap stores that language's
 * first layout (the res/xml keyboard its lang_layout names) as selected_lang_id; the keyboard
 * loads it when it leaves the panel. The stored language is shown checked.
 */
public class KeyboardLanguageAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> languages;
    public final SharedPreferences prefs;
    public final DbHelper dbHelper;

    public KeyboardLanguageAdapter(Context context, ArrayList<String> languages) {
        this.context = context;
        this.languages = languages;
        this.prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.dbHelper = new DbHelper(context);
    }

    /**
     * The R.xml id of the first layout of the named language.
     */
    public int layoutIdOf(String languageName) {
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select lang_layout from language where lang_name=?", new String[]{languageName});
        String layout = cursor.moveToFirst() ? cursor.getString(0) : "qwerty";
        cursor.close();
        return context.getResources().getIdentifier(layout, "xml", context.getPackageName());
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ime_language_item, parent, false);
        }
        CheckedTextView name = (CheckedTextView) convertView;
        final int layoutId = layoutIdOf(languages.get(position));
        name.setText(languages.get(position));
        name.setChecked(prefs.getInt("selected_lang_id", R.xml.qwerty) == layoutId);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.edit().putInt("selected_lang_id", layoutId).commit();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
