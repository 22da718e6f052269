// Stand-in for the support library's ViewPager: a frame that shows the current page's fragment
// and hides the others (no swiping).
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private FragmentPagerAdapter adapter;
    private List<Fragment> pages = new ArrayList<>();
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        pages = adapter.addPages(this);
        setCurrentItem(0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == pages.get(item).getView() ? VISIBLE : GONE);
        }
    }

    /** Page views arrive when their fragments are created, after setAdapter. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        setCurrentItem(currentItem);
    }
}
