/*
 * Pager adapter over an ordered list of tabs added by name and id: a position whose id is 0 yields
 * the category grid, any other yields a post list for that category id.
 */
package com.welrato.deorient;

import android.content.Context;
import android.support.v4.app.*;

import com.welrato.deorient.fragments.*;

import java.util.*;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * addTab grows both lists together, so one index always names one tab's title and id.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    public void addTab(String name, int id) {
        names.add(name);
        ids.add(id);
    }

    public Fragment getItem(int position) {
        if (ids.get(position) == 0) {
            return CategoryFragment.newInstance();
        }
        // The id becomes the category string, e.g. id 5 gives "5"; with search false the query
        // argument is never stored.
        return PostListFragment.newInstance("" + ids.get(position), null, names.get(position), 0, false);
    }

    public int getCount() {
        return names.size();
    }

    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }
}
