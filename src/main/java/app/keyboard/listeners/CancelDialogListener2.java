/*
 * Click listener that dismisses the dialog passed to its constructor, just as
 * DismissDialogListener does.
 */
package app.keyboard.listeners;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
