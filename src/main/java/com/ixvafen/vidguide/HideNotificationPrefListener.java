/*
 * Copies the hide-notification switch's new value into the app's named private preferences file
 * each time the switch changes.
 */
package com.ixvafen.vidguide;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

import videos.hdmp4.newdownloader.R;

class HideNotificationPrefListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment fragment;

    HideNotificationPrefListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // A SwitchPreference supplies a Boolean here; any other type would fail this cast.
        boolean enabled = (Boolean) newValue;
        SharedPreferences.Editor editor = this.fragment.getActivity().getSharedPreferences(this.fragment.getResources().getString(R.string.pref_appname), Context.MODE_PRIVATE).edit();
        editor.putBoolean(this.fragment.getResources().getString(R.string.pref_hidenotification), enabled);
        editor.commit();
        // Returning true lets the switch accept its new state; commit writes synchronously before
        // that.
        return true;
    }
}
