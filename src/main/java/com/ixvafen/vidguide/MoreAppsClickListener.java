/*
 * Settings click handler that opens a publisher search in the store, choosing the store app or web
 * link by PackageChecker.
 */
package com.ixvafen.vidguide;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import app.util.PackageChecker;

/**
 * Opens the publisher's store page, in the store app when it is installed, else on the web.
 */
class MoreAppsClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    MoreAppsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onPreferenceClick(Preference preference) {
        String publisher = "Publisher Example";
        // Uri.encode makes the name safe inside the query, turning a space into %20. Either link
        // opens through ACTION_VIEW.
        String link = PackageChecker.isPackageInstalled("com.android.vending", this.fragment.getActivity())
                ? "market://search?q=pub:" + Uri.encode(publisher)
                : "https://play.google.com/store/apps/developer?id=" + Uri.encode(publisher);
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return true;
    }
}
