// Stand-in for the design library's TabLayout.ViewPagerOnTabSelectedListener (obfuscated names
// kept): a selected tab shows its page.
package android.support.design.widget;

import android.support.v4.view.ViewPager;

public class cd implements bv {
    private final ViewPager viewPager;

    public cd(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void a(ca tab) {
        viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void b(ca tab) {
    }

    @Override
    public void c(ca tab) {
    }
}
