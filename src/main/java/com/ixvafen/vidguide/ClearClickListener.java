/*
 * Click handler that empties the search fragment's results and then hides them, in that order.
 */
package com.ixvafen.vidguide;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    ClearClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.clearResults();
        this.fragment.hideResults();
    }
}
