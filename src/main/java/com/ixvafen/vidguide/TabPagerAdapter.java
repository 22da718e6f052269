/*
 * Pager adapter whose page count and titles come from the given list, while pages 0, 1 and 2 are
 * fixed fragment types. The list and the switch must stay in step.
 */
package com.ixvafen.vidguide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.titles = fragments;
    }

    public int getCount() {
        return this.titles.size();
    }

    public Fragment getItem(int position) {
        Fragment frg = null;
        switch (position) {
            case 0:
                frg = new SearchFragment();
                break;
            case 1:
                frg = new VideoListFragment();
                break;
            case 2:
                frg = new GuideFragment();
                break;
        }
        // Positions past 2 fall through the switch and return null.
        return frg;
    }

    public CharSequence getPageTitle(int position) {
        // Each list entry must be a CharSequence, as this cast requires.
        return (CharSequence) this.titles.get(position);
    }
}
