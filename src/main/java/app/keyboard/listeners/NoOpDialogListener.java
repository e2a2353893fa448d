/*
 * Dialog button listener with an empty handler, set as the key-color picker's cancel button.
 */
package app.keyboard.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
        }
    }
