package android.support.design.widget;

import android.graphics.Color;
import android.widget.*;

/** Stand-in: design library TabLayout. */
public class TabLayout extends LinearLayout {
    public TabLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(android.support.v4.view.ViewPager viewPager) {
        // A pager without an adapter makes this throw, unlike the library, which then adds no
        // tabs.
        android.support.v4.app.FragmentPagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(this::select);
        select(0);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == position ? 0x40000000 : Color.TRANSPARENT);
        }
    }
}
