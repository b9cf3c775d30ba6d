/*
 * Builds the three-page main screen: one tab per title in the page_titles array, a pager whose
 * page fragments are fixed by position, and a tab strip bound to that pager.
 */
package com.welrato.deorient;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;

import com.welrato.deorient.fragments.*;

public class MainActivity extends FragmentActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This getItem replaces TabPagerAdapter's own, so the id given to addTab plays no part
        // here: position 0 is MainFragment, 1 a new SearchFragment, and every later position
        // NotificationFragment.
        TabPagerAdapter pages = new TabPagerAdapter(g(), this) {
            public Fragment getItem(int position) {
                return position == 0 ? MainFragment.newInstance() : position == 1 ? new SearchFragment() : NotificationFragment.newInstance();
            }
        };
        for (String title : getResources().getStringArray(R.array.page_titles)) {
            pages.addTab(title, 0);
        }
        // The adapter is set before the tab strip is bound, so the strip can read the page titles
        // from it.
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(pages);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
