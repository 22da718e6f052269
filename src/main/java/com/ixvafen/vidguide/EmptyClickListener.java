/*
 * Click handler whose onClick does nothing; it keeps only a reference to its item holder.
 */
package com.ixvafen.vidguide;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final ItemHolderSecondary owner;

    EmptyClickListener(ItemHolderSecondary itemHolderSecondary) {
        this.owner = itemHolderSecondary;
    }

    public void onClick(View v) {
    }
}
