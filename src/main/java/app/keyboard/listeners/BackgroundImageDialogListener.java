/*
 * On click, shows a dialog with no title bar whose grid lists the fragment's keyIconResIds images
 * through BackgroundAdapter. A tap on a grid item goes to KeyBgPickListener, which also gets the
 * dialog. The save and cancel rows each only dismiss the dialog, so anything that happens to the
 * picked image happens on the tap itself.
 */
package app.keyboard.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zero.and.wedensdayaddams.keyboard.R;

import adapters.BackgroundAdapter;

public final class BackgroundImageDialogListener implements View.OnClickListener {
    public final ThemeFragment settings;

    public BackgroundImageDialogListener(ThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        final Dialog dialog = new Dialog(settings.requireContext());

        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        // With the title feature removed, this title is not displayed.
        dialog.setTitle("Pick Background Image");

        GridView gridView = (GridView) dialog.findViewById(R.id.grid_key_bg);
        BackgroundAdapter adapter = new BackgroundAdapter(settings.requireContext(),
                settings.keyIconResIds);
        gridView.setAdapter(adapter);

        // Picking an item is handled by KeyBgPickListener, which also gets the dialog.
        gridView.setOnItemClickListener(new KeyBgPickListener(settings,dialog));

        // Save button
        LinearLayout buttondialog = (LinearLayout) dialog
                .findViewById(R.id.ll_save);

        // Save does nothing beyond closing the dialog.
        buttondialog.setOnClickListener(new DismissDialogListener(dialog));
        // Cancel button
        buttondialog = (LinearLayout) dialog.findViewById(R.id.ll_cancle);


        // Cancel also only closes the dialog.
        buttondialog.setOnClickListener(new CancelDialogListener2(dialog));

        dialog.show();

    }
}
