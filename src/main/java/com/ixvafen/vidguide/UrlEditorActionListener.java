/*
 * Starts a search from the URL field on any editor action, but only when the field has text.
 */
package com.ixvafen.vidguide;

import android.view.KeyEvent;
import android.widget.TextView;

class UrlEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment fragment;

    UrlEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (!v.getText().toString().isEmpty()) {
            this.fragment.searchUrl(this.fragment.urlInput);
        }

        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs.
        return false;
    }
}
