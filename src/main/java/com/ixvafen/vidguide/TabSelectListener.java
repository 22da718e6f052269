/*
 * Tab listener that moves the pager to the selected tab and runs the activity's two-step switch
 * for pages other than the first. On page 1 it refreshes the video list and advances a counter
 * that wraps to zero at a limit read from resources.
 */
package com.ixvafen.vidguide;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import videos.hdmp4.newdownloader.R;

class TabSelectListener implements TabLayout.OnTabSelectedListener {
    final MainActivity activity;
    final ViewPager pager;

    TabSelectListener(MainActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's position is the pager index. Every page except 0 runs both switch steps, in
        // this order.
        this.pager.setCurrentItem(tab.getPosition());
        if (tab.getPosition() != 0) {
            this.activity.prepareTabSwitch();
            this.activity.completeTabSwitch();
        }

        if (tab.getPosition() == 1) {
            // The tag follows FragmentPagerAdapter's naming for page 1; if that page has not been
            // created yet, the lookup returns null.
            VideoListFragment videoListFragment = (VideoListFragment) this.activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
            videoListFragment.refreshList();
            this.activity.interstitialCounter++;
            String counter = this.activity.getResources().getString(R.string.admob_interstitial_counter);
            // Example: a resource value of 3 moves the counter through 1, 2, then 3 and back to 0;
            // a non-numeric value throws NumberFormatException.
            if (this.activity.interstitialCounter == Integer.parseInt(counter)) {
                this.activity.interstitialCounter = 0;
            }
        }
    }

    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }
}
