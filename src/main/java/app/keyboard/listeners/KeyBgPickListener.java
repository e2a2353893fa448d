/*
 * Item-click handler for a key-background picker dialog: it closes the dialog, stores the clicked
 * position's resource id from the fragment's keyIconResIds list under "key_bg", then refreshes the
 * keyboard view and the fragment's preview.
 */
package app.keyboard.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class KeyBgPickListener implements AdapterView.OnItemClickListener {
    public final ThemeFragment fragment;
    public final Dialog dialog;

    public KeyBgPickListener(ThemeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        fragment.prefsEditor.putInt("key_bg", fragment.keyIconResIds.get(position));
        // commit() writes synchronously, so the preference is already stored when the refresh
        // calls below run.
        fragment.prefsEditor.commit();
        Toast.makeText(fragment.requireContext(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
        SimpleIME.refreshKeyboardView();
        fragment.applyTheme();
    }
}
