/*
 * Settings click handler that opens this app's store page, choosing the store app or web link by
 * PackageChecker.
 */
package com.ixvafen.vidguide;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import app.util.PackageChecker;

/**
 * Opens this app's store page, in the store app when it is installed, else on the web.
 */
class RateUsClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    RateUsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onPreferenceClick(Preference preference) {
        // Taken from the running app, so the link always names the installed package.
        String packageName = this.fragment.getActivity().getPackageName();
        String link = PackageChecker.isPackageInstalled("com.android.vending", this.fragment.getActivity())
                ? "market://details?id=" + packageName
                : "https://play.google.com/store/apps/details?id=" + packageName;
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return true;
    }
}
