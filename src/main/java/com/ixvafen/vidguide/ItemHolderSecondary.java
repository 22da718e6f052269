/*
 * Fills the single row shown for an empty or unreadable folder with a fixed message and an
 * EmptyClickListener.
 */
package com.ixvafen.vidguide;

import android.view.View;
import android.widget.TextView;

/**
 * The Videos tab's only row when the folder holds no file.
 */
class ItemHolderSecondary {
    final TextView message;

    ItemHolderSecondary(View itemView) {
        message = (TextView) itemView;
        message.setText("No video downloaded yet");
        itemView.setOnClickListener(new EmptyClickListener(this));
    }
}
