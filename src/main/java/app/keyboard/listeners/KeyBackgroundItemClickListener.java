/*
 * Handles a tap in a dialog list of key backgrounds: closes the dialog, saves the chosen icon id,
 * and updates the keyboard and settings screen.
 */
package app.keyboard.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zero.and.wedensdayaddams.keyboard.SimpleIME;

public final class KeyBackgroundItemClickListener implements AdapterView.OnItemClickListener {
	
	public final KeyboardSettingsFragment settings;
	public final Dialog dialog;
	
	public KeyBackgroundItemClickListener(KeyboardSettingsFragment settings, Dialog dialog) {
	  this.settings = settings;
	  this.dialog = dialog;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	  dialog.dismiss();
	  // The clicked position indexes keyIconIds, so that list must line up with the adapter's
	  // items; the id is stored under key_bg2.
	  settings.editor.putInt("key_bg2", settings.keyIconIds.get(position));
	  // Commit runs before the toast and the refresh calls, so both refreshes read the new key.
	  settings.editor.commit();
	  Toast.makeText(settings.requireContext(), "Key Set Successfully", Toast.LENGTH_SHORT).show();
	  SimpleIME.refreshKeyboardView();
	  settings.applyTheme();
	}
}
