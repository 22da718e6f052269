/*
 * Shares a recommendation message through ShareUtils, with a store link built from the running
 * app's package name.
 */
package com.ixvafen.vidguide;

import android.preference.Preference;

import app.util.ShareUtils;

class ShareAppClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    ShareAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onPreferenceClick(Preference preference) {
        String shareBody = "Hey my friend check out this app\n https://play.google.com/store/apps/details?id=" + this.fragment.getActivity().getPackageName() + " \n";
        ShareUtils.share(shareBody, this.fragment.getActivity());
        // Returning true marks the preference click as handled.
        return true;
    }
}
