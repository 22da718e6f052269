// Stand-in for the design library's TabLayout: a row of tabs titled by the pager's adapter.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<ca> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private bv listener;
    private ca selected;
    private int normalColor = Color.DKGRAY;
    private int selectedColor = Color.BLACK;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the text colours of unselected and selected tabs. */
    public void a(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        showSelection();
    }

    public void setOnTabSelectedListener(bv listener) {
        this.listener = listener;
    }

    /** One tab per page; the pager's current page is the selected tab. */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        tabs.clear();
        FragmentPagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            ca tab = new ca(this, i, adapter.getPageTitle(i));
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selected = tabs.get(pager.getCurrentItem());
        showSelection();
    }

    void select(ca tab) {
        ca previous = selected;
        selected = tab;
        showSelection();
        if (listener == null) {
            viewPager.setCurrentItem(tab.c());
        } else if (previous == tab) {
            listener.c(tab);
        } else {
            listener.b(previous);
            listener.a(tab);
        }
    }

    private void showSelection() {
        for (ca tab : tabs) {
            tab.view.setTextColor(tab == selected ? selectedColor : normalColor);
            tab.view.setTypeface(null, tab == selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
