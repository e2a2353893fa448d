/*
 * Dialog button listener with an empty handler, used as the background picker's cancel action.
 */
package app.keyboard.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int i) {
        }
    }
