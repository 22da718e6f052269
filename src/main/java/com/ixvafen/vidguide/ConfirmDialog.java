/*
 * Wraps an AlertDialog with a message and an OK button; the dialog is built once, when the object
 * is created.
 */
package com.ixvafen.vidguide;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message with one button that closes it.
 */
class ConfirmDialog {
    final AlertDialog dialog;

    ConfirmDialog(Context context, String message) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", new DismissDialogListener(this))
                .create();
    }

    void show() {
        dialog.show();
    }
}
