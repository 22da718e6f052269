/*
 * Dialog button handler that closes the dialog it fired in, whichever button it is attached to.
 */
package com.ixvafen.vidguide;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ConfirmDialog owner;

    DismissDialogListener(ConfirmDialog confirmDialog) {
        this.owner = confirmDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
