/*
 * Robolectric tests for the settings screen opened from the options menu. Each preference row is
 * tapped through the ListView as a user would. The test then checks either the saved value in the
 * vidguide_settings preferences or the intent the tap starts. A back press must return to the tabs
 * rather than close the activity. The folder test runs the real DirectoryChooserActivity and hands
 * its result back to the activity.
 */
package com.ixvafen.vidguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.view.ViewGroup;
import android.widget.ListView;

import net.rdrei.android.dirchooser.DirectoryChooserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

import videos.hdmp4.newdownloader.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Field initializers run in order, so the settings screen opens on the activity built just
     * above.
     */
    private final SettingsFragment settings = open();

    private SettingsFragment open() {
        // The activity opens settings for a default RoboMenuItem.
        activity.onOptionsItemSelected(new RoboMenuItem());
        shadowOf(Looper.getMainLooper()).idle();
        // Settings uses the framework FragmentManager rather than the support one and sits in
        // android.R.id.content.
        return (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the preference's row, as a user does. */
    private Intent click(String key) {
        ListView list = (ListView) settings.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Matching by key rather than index keeps the helper valid if rows are reordered. An
            // unknown key clicks nothing, and the method then returns whatever started intent is
            // next, possibly null.
            if (key.equals(((Preference) list.getItemAtPosition(i)).getKey())) list.performItemClick(null, i, i);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void switchesAreSavedAndBackReturnsToTabs() {
        // While settings is shown, the tabs container is hidden.
        assertFalse(activity.findViewById(R.id.tabs).isShown());
        click("notification");
        click("hidenotification");
        // One tap flips each switch from its default: notification becomes false and
        // hidenotification becomes true.
        assertFalse(activity.getSharedPreferences("vidguide_settings", 0).getBoolean("notification", true));
        assertTrue(activity.getSharedPreferences("vidguide_settings", 0).getBoolean("hidenotification", false));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.tabs).isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void chosenFolderIsSavedAsPath() {
        Intent chooser = click("path");
        DirectoryChooserActivity chooserActivity = Robolectric.buildActivity(DirectoryChooserActivity.class, chooser).setup().get();
        // The chooser's list is the second child of its root layout. Tapping row 0 picks
        // DownloadAll, and the chooser then reports result code 1.
        ViewGroup layout = (ViewGroup) ((ViewGroup) chooserActivity.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) layout.getChildAt(1)).performItemClick(null, 0, 0);
        assertEquals(1, shadowOf(chooserActivity).getResultCode());
        // receiveResult delivers the chooser's result to the activity as onActivityResult would.
        shadowOf(activity).receiveResult(chooser, 1, shadowOf(chooserActivity).getResultIntent());

        File folder = new File(Environment.getExternalStorageDirectory(), "DownloadAll");
        assertTrue(folder.isDirectory());
        // The chosen path is both stored and shown as the preference summary.
        assertEquals(folder.getAbsolutePath(), activity.getSharedPreferences("vidguide_settings", 0).getString("path", null));
        assertEquals(folder.getAbsolutePath(), settings.findPreference("path").getSummary());
    }

    @Test
    public void storeLinksFollowTheStoreApp() {
        // Without the store app installed, both links use https web URLs.
        assertEquals("https://play.google.com/store/apps/details?id=videos.hdmp4.newdownloader", click("rateus").getDataString());
        assertTrue(click("moreapp").getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing a package named com.android.vending switches both links to market URIs.
        shadowOf(activity.getPackageManager()).installPackage(store);
        assertEquals("market://details?id=videos.hdmp4.newdownloader", click("rateus").getDataString());
        assertTrue(click("moreapp").getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void contactAndShareStartTheirIntents() {
        // contactme starts ACTION_SENDTO with a mailto URI whose subject begins with the package
        // name.
        Intent mail = click("contactme");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:contact@mail.example?subject=videos.hdmp4.newdownloader"));
        // Share goes through a chooser, so the sent text is read from its EXTRA_INTENT.
        Intent share = click("sharethisapp").getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=videos.hdmp4.newdownloader"));
    }
}
