/*
 * Dialog button handler that ignores the click and the button index it receives.
 */
package app.keyboard.listeners;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        /* Do nothing on dialog click.*/
    }
}
