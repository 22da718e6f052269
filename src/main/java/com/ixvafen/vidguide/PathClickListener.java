/*
 * Opens a directory chooser from the settings screen with the app's folder name as the suggested
 * new directory; the result comes back to SettingsFragment.onActivityResult.
 */
package com.ixvafen.vidguide;

import android.content.Intent;
import android.preference.Preference;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;
import net.rdrei.android.dirchooser.DirectoryChooserConfig;

import videos.hdmp4.newdownloader.R;

class PathClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    PathClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(this.fragment.getActivity(), DirectoryChooserActivity.class);
        // The chooser may return a read-only directory and lets the user edit the suggested name.
        intent.putExtra("config", DirectoryChooserConfig.builder().newDirectoryName(this.fragment.getResources().getString(R.string.foldername)).allowReadOnlyDirectory(true).allowNewDirectoryNameModification(true).build());
        // onActivityResult accepts the selection only when it sees this same requestCode.
        this.fragment.startActivityForResult(intent, this.fragment.requestCode);
        return true;
    }
}
