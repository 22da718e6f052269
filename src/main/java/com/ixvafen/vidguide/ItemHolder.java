/*
 * Binds an inflated row to a file name; the row view itself is cast to TextView and gets a
 * PlaceholderClickListener.
 */
package com.ixvafen.vidguide;

import android.view.View;
import android.widget.TextView;

/**
 * A row of the Videos tab showing a file's name.
 */
class ItemHolder {
    final TextView name;

    ItemHolder(View itemView, String fileName) {
        name = (TextView) itemView;
        name.setText(fileName);
        itemView.setOnClickListener(new PlaceholderClickListener(this));
    }
}
