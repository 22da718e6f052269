/*
 * Paste button handler. It clears and hides old results, then puts the first http or https URL
 * found in the clipboard text into the URL field. It then starts a search unless the previous
 * paste came less than a second earlier.
 */
package com.ixvafen.vidguide;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.util.RegexHelper;

class PasteClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    PasteClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        String regex = "(http(s)?:\\/\\/(.+?\\.)?[^\\s\\.]+\\.[^\\s\\/]{1,9}(\\/[^\\s]+)?)";
        this.fragment.clearResults();
        this.fragment.hideResults();
        ClipboardManager clipboardManager = (ClipboardManager) this.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboardManager.getPrimaryClip();
        // A clip without text (e.g. only a URI) is treated like an empty clipboard
        if (clip != null && clip.getItemAt(0).getText() != null) {
            String s = clip.getItemAt(0).getText().toString();
            // The field gets whatever the first capture group yields, so any text around the URL
            // in the clip is dropped.
            this.fragment.urlInput.setText(RegexHelper.extractFirstGroup(s, regex));
        } else {
            Toast.makeText(this.fragment.getActivity(), "Empty clipboard!", Toast.LENGTH_LONG).show();
        }
        // This check also runs after the empty-clipboard toast and then searches the field's
        // current text. Example: pastes at 4,500 and 5,000 ms differ by 500, so the second paste
        // skips the search.
        if (SystemClock.elapsedRealtime() - this.fragment.lastPasteTime >= 1000) {
            this.fragment.searchUrl(this.fragment.urlInput);
        }
        // The timestamp updates on every click, including clicks whose search was skipped.
        this.fragment.lastPasteTime = SystemClock.elapsedRealtime();
    }
}
