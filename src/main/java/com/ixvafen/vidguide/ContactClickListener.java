/*
 * Preference click handler that opens an email composer addressed to a fixed recipient, with the
 * app's package name as the subject.
 */
package com.ixvafen.vidguide;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class ContactClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    ContactClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onPreferenceClick(Preference preference) {
        try {
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
            String recipientList = "contact@mail.example";
            // URI-encoding keeps the subject a single query value inside the mailto URI.
            mailIntent.setData(Uri.parse("mailto:" + recipientList + "?subject=" + Uri.encode(this.fragment.getActivity().getPackageName())));
            this.fragment.startActivity(mailIntent);
        } catch (Exception e) {
        }
        // Any exception while building or starting the intent, such as no mail app being present,
        // is ignored, and the click still reports as handled.
        return true;
    }
}
