/*
 * View click handler that shares the same store-link message, but for a package name fixed at
 * construction, using the search fragment's activity as context.
 */
package com.ixvafen.vidguide;

import android.view.View;

import app.util.ShareUtils;

class ShareLinkClickListener implements View.OnClickListener {
    final SearchFragment fragment;
    final String packageName;

    ShareLinkClickListener(SearchFragment searchFragment, String packagename) {
        this.fragment = searchFragment;
        this.packageName = packagename;
    }

    public void onClick(View v) {
        String shareBody = "Hey my friend check out this app\n https://play.google.com/store/apps/details?id=" + this.packageName + " \n";
        ShareUtils.share(shareBody, this.fragment.getActivity());
    }
}
