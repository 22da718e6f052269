/*
 * On every tab selection, shows any loaded interstitial and loads the next one, then lets the
 * parent class move the ViewPager to that tab. Selecting position 0 also rebinds the download
 * button with a null list, so tapping it shows the choose-video toast. Other positions only switch
 * the page.
 */
package video.downloader.hd.listvideos;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

class VideoTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
    final MainActivity mainActivity;

    VideoTabSelectedListener(MainActivity activity, ViewPager pagerTabStrip) {
        super(pagerTabStrip);
        mainActivity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mainActivity.showInterstitialAd();
        mainActivity.loadInterstitialAd();

        switch (tab.getPosition()) {
            case 0:
                mainActivity.initDownloadButton(null);
                break;
        }
        super.onTabSelected(tab);
    }
}
