// Stand-in for the design library's TabLayout.Tab (obfuscated names kept): a title view that
// selects itself when tapped.
package android.support.design.widget;

import android.view.View;
import android.widget.TextView;

public class ca implements View.OnClickListener {
    final TabLayout tabLayout;
    final int position;
    final TextView view;

    ca(TabLayout tabLayout, int position, CharSequence title) {
        this.tabLayout = tabLayout;
        this.position = position;
        view = new TextView(tabLayout.getContext());
        view.setText(title);
        view.setGravity(android.view.Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setOnClickListener(this);
    }

    /** The tab's position. */
    public int c() {
        return position;
    }

    @Override
    public void onClick(View v) {
        tabLayout.select(this);
    }
}
