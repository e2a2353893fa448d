/*
 * Closes its stored dialog whenever the view it is attached to is clicked; the clicked view is not
 * used.
 */
package app.keyboard.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog) {
this.dialog = dialog;}

    @Override
    public void onClick(View view) {
dialog.dismiss();
    }
}
