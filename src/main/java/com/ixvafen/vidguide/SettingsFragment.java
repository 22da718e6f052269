/*
 * Settings screen that loads its preferences from XML, shows the download folder as a summary, and
 * passes clicks and switch changes to listener classes constructed with this fragment. The folder
 * path is stored under the key "path" in the app's named private preferences. PathClickListener
 * starts the directory chooser with requestCode. onActivityResult then saves the chosen directory
 * and refreshes the summary.
 */
package com.ixvafen.vidguide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;

import java.io.File;

import videos.hdmp4.newdownloader.R;

public class SettingsFragment extends PreferenceFragment {
    Preference contactPref;
    private String folderPath;
    Preference moreAppsPref;
    Preference pathPref;
    Preference rateUsPref;
    Preference shareAppPref;
    /**
     * This is the code PathClickListener passes to startActivityForResult; onActivityResult
     * accepts a result only when the codes match.
     */
    int requestCode = 198;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a directory selection passes; a cancelled chooser returns another result code and
        // leaves the stored path unchanged.
        if (requestCode == this.requestCode && resultCode == DirectoryChooserActivity.RESULT_CODE_DIR_SELECTED) {
            SharedPreferences.Editor editor = getActivity().getSharedPreferences(getResources().getString(R.string.pref_appname), Context.MODE_PRIVATE).edit();
            editor.putString("path", data.getStringExtra("selected_dir"));
            editor.commit();
            this.pathPref.setSummary(data.getStringExtra("selected_dir"));
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference);
        this.rateUsPref = findPreference("rateus");
        this.shareAppPref = findPreference("sharethisapp");
        this.moreAppsPref = findPreference("moreapp");
        // Each key must exist in the preference XML; a missing one yields null, and the listener
        // setup below then throws.
        this.pathPref = findPreference("path");
        this.contactPref = findPreference("contactme");
        SharedPreferences prefs = getActivity().getSharedPreferences(getResources().getString(R.string.pref_appname), Context.MODE_PRIVATE);
        String default_folder_name = getResources().getString(R.string.foldername);
        // DEFAULT marks an unset path. With no saved path, the folder is external storage plus the
        // folder name with a trailing separator; a saved path is shown exactly as stored.
        if (!prefs.getString("path", "DEFAULT").equals("DEFAULT")) {
            this.folderPath = prefs.getString("path", "DEFAULT");
        } else {
            File sdCard = Environment.getExternalStorageDirectory();
            this.folderPath = sdCard + File.separator + default_folder_name + File.separator;
        }

        this.pathPref.setSummary(this.folderPath);
        SwitchPreference notifPref = (SwitchPreference) findPreference(getResources().getString(R.string.pref_notification));
        SwitchPreference hidenotifPref = (SwitchPreference) findPreference(getResources().getString(R.string.pref_hidenotification));
        notifPref.setOnPreferenceChangeListener(new NotificationPrefListener(this));
        hidenotifPref.setOnPreferenceChangeListener(new HideNotificationPrefListener(this));
        this.pathPref.setOnPreferenceClickListener(new PathClickListener(this));
        this.rateUsPref.setOnPreferenceClickListener(new RateUsClickListener(this));
        this.shareAppPref.setOnPreferenceClickListener(new ShareAppClickListener(this));
        this.moreAppsPref.setOnPreferenceClickListener(new MoreAppsClickListener(this));
        this.contactPref.setOnPreferenceClickListener(new ContactClickListener(this));
    }
}
