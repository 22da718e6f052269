/*
 * Runs a search from the text field. It shows any loaded interstitial and loads the next one, then
 * saves the query under query_req in MyPref. After that it replaces the whole pager adapter with a
 * new one whose first tab is a SearchFragment given the query. setupWithViewPager then links the
 * tabs to the new adapter.
 */
package video.downloader.hd.listvideos;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import videos.hdmp4.newdownloader.R;

class SearchClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    SearchClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The views are fetched again from the activity and written back to its fields before use.
        mainActivity.tabLayout = (TabLayout) mainActivity.findViewById(R.id.tabLayout);
        mainActivity.viewPager = (ViewPager) mainActivity.findViewById(R.id.ViewPager);
        mainActivity.searchField = (EditText) mainActivity.findViewById(R.id.query_search);
        mainActivity.showInterstitialAd();
        mainActivity.loadInterstitialAd();

        SharedPreferences prefs = mainActivity.getApplicationContext().getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // commit writes synchronously, so the query is stored before the new SearchFragment is
        // made.
        prefsEditor.putString("query_req", mainActivity.searchField.getText().toString());
        prefsEditor.commit();

        Log.v("Click fragment: " + mainActivity.searchField.getText().toString(), "************************");
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setQuery(mainActivity.searchField.getText().toString());

        // The three tabs are recreated in the same order as in onCreate: 0 Search, 1 Download, 2
        // Guide.
        mainActivity.pagerAdapter = new SectionsPagerAdapter(mainActivity.getSupportFragmentManager());
        mainActivity.pagerAdapter.addFragment(searchFragment, "Search");
        mainActivity.pagerAdapter.addFragment(new VideoListFragment(), "Download");
        mainActivity.pagerAdapter.addFragment(new GuideFragment(), "Guide");
        mainActivity.viewPager.setAdapter(mainActivity.pagerAdapter);

        mainActivity.tabLayout.setupWithViewPager(mainActivity.viewPager);
        Log.v("blah", "blah blah");
    }
}
