// Stand-in for the support library's FragmentPagerAdapter: puts one fragment per page into the
// pager, tagged "android:switcher:<pagerId>:<position>" as the real one does.
package android.support.v4.app;

import android.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Adds every page's fragment to the pager. A fragment that an earlier adapter left under the
     * same tag is replaced.
     */
    public List<Fragment> addPages(ViewGroup pager) {
        FragmentTransaction transaction = fragmentManager.manager.beginTransaction();
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            String tag = "android:switcher:" + pager.getId() + ":" + i;
            android.app.Fragment old = fragmentManager.manager.findFragmentByTag(tag);
            if (old != null) transaction.remove(old);
            Fragment page = getItem(i);
            transaction.add(pager.getId(), page, tag);
            pages.add(page);
        }
        transaction.commitNow();
        return pages;
    }
}
