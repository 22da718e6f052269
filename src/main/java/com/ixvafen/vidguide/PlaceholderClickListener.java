/*
 * Click handler for an item holder whose onClick performs no action at all.
 */
package com.ixvafen.vidguide;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
    final ItemHolder owner;

    PlaceholderClickListener(ItemHolder itemHolder) {
        this.owner = itemHolder;
    }

    public void onClick(View v) {
    }
}
