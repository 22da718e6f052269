/*
 * Mirrors the notification switch's new value into the app's named private preferences file under
 * the notification key whenever it changes.
 */
package com.ixvafen.vidguide;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

import videos.hdmp4.newdownloader.R;

class NotificationPrefListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment fragment;

    NotificationPrefListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean enabled = (Boolean) newValue;
        SharedPreferences.Editor editor = this.fragment.getActivity().getSharedPreferences(this.fragment.getResources().getString(R.string.pref_appname), Context.MODE_PRIVATE).edit();
        editor.putBoolean(this.fragment.getResources().getString(R.string.pref_notification), enabled);
        // commit writes synchronously; returning true lets the switch keep the change.
        editor.commit();
        return true;
    }
}
