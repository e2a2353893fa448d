/*
 * Shows a dialog with a grid of background images built from the settings page's keyIconIds. A tap
 * on a grid item goes to KeyBackgroundItemClickListener, which is also given the dialog. The save
 * and cancel views each get their own dismiss listener.
 */
package app.keyboard.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import com.zero.and.wedensdayaddams.keyboard.R;

import adapters.BackgroundAdapter;

public final class PickBackgroundClickListener implements View.OnClickListener {
        public final KeyboardSettingsFragment page;
        public PickBackgroundClickListener(KeyboardSettingsFragment settingsFragment) {
           this. page = settingsFragment;
        }
        @Override
        public final void onClick(View v) {
            Dialog dialog = new Dialog(page.requireContext());
            // No title; it must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_for_key_selection);
            dialog.setTitle("Pick Background Image");
            // The grid and both button views belong to dialog_for_key_selection, so setContentView
            // must run before these lookups or they find nothing.
            GridView gridView = (GridView) dialog.findViewById(R.id.grid_key_bg);
            gridView.setAdapter(new BackgroundAdapter(this.page.requireContext(), this.page.keyIconIds));
            gridView.setOnItemClickListener(new KeyBackgroundItemClickListener(page, dialog));
            dialog.findViewById(R.id.ll_save).setOnClickListener(new DialogDismissListener(dialog));
            dialog.findViewById(R.id.ll_cancle).setOnClickListener(new DialogDismissListener2(dialog));
            dialog.show();
        }
    }
