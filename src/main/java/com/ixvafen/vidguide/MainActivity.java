/*
 * Hosts the three tabs in a ViewPager linked to a TabLayout, and gives TabSelectListener this
 * activity and the pager. prepareTabSwitch and completeTabSwitch load an interstitial and show it
 * when ready. Settings are added over the content through the framework fragment manager, and
 * onBackPressed checks that same back stack before its double-press exit. A denied storage request
 * shows a ConfirmDialog.
 */
package com.ixvafen.vidguide;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

import videos.hdmp4.newdownloader.R;

/**
 * Guide screen with tabs Search, Videos and Guide, a Settings menu item, and Back twice to exit.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set by the first Back press; ClearExitFlagTask, posted 2000 ms later, is the only other code
     * given this activity for it.
     */
    boolean exitPending;
    /**
     * An interstitial is shown only while this is 0.
     */
    int interstitialCounter;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), new ArrayList(Arrays.asList("Search", "Videos", "Guide"))));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(pager);
        tabLayout.setOnTabSelectedListener(new TabSelectListener(this, pager));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
    }

    /** Starts loading an interstitial unless one is ready. */
    void prepareTabSwitch() {
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Shows the ready interstitial when the counter has come round to 0. */
    void completeTabSwitch() {
        // An ad still loading is not waited for; it can be shown by a later call once loaded.
        if (interstitialCounter == 0 && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Settings");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the settings, because only one is added. The tabs are hidden so they
        // don't show beneath it.
        findViewById(R.id.tabs).setVisibility(View.GONE);
        // getFragmentManager is the framework manager, not the support one. onBackPressed reads
        // this same back stack to know the settings are open.
        getFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).addToBackStack(null).commit();
        return true;
    }

    /**
     * Back leaves the settings first. Otherwise a first press only warns, and a second one within
     * 2 s exits.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            // Restores the tabs hidden by onOptionsItemSelected.
            findViewById(R.id.tabs).setVisibility(View.VISIBLE);
        } else if (exitPending) {
            finish();
        } else {
            exitPending = true;
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ClearExitFlagTask(this), 2000);
        }
    }

    /** Request 112 comes from the download buttons. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is cancelled, counts as a refusal.
        if (requestCode == 112 && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            new ConfirmDialog(this, "Downloads need access to storage. Allow it to save videos.").show();
        }
    }
}
