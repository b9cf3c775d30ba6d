/*
 * Builds the main tabbed pager. Tab names and ids are read from private shared preferences into
 * TabConfig's static lists, then a TabPagerAdapter is filled from those lists and linked to the
 * tab strip. The first tab is always the first_tab_name string with id 0, followed by tab_size
 * stored tabs. onCreateView sets up the pages and sets MainApplication.tabsInitialized, which g
 * checks before setting up pages itself.
 */
package com.welrato.deorient.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.deorient.MainApplication;
import com.welrato.deorient.R;
import com.welrato.deorient.TabConfig;
import com.welrato.deorient.TabPagerAdapter;

public class MainFragment extends Fragment {

    private ViewPager viewPager;
    private View gradientStart, gradientEnd;

    private SharedPreferences prefs;

    private boolean pagesSetup;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Relies on loadTabs having filled TabConfig; the offscreen limit equals the tab count, so the
     * pager keeps every tab's page once it has been created.
     */
    private void setupPages() {
        TabPagerAdapter adapter = new TabPagerAdapter(s(), n());
        for (int i = 0; i < TabConfig.tabNames.size(); i++) {
            adapter.addTab(TabConfig.tabNames.get(i), TabConfig.tabIds.get(i));
        }
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(TabConfig.tabNames.size());
        ViewPager.f listener = new ViewPager.f() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * The TabConfig lists are static and cleared first, so a second call replaces the tabs rather
     * than appending. For example, tab_size 2 gives three tabs: the first tab, then tab_name_0
     * with tab_id_0, and tab_name_1 with tab_id_1. A missing name becomes "NULL" and a missing id
     * becomes 0.
     */
    private void loadTabs() {
        int tabSize = prefs.getInt("tab_size", 0);

        TabConfig.tabNames.clear();
        TabConfig.tabIds.clear();

        TabConfig.tabNames.add(q().getString(R.string.first_tab_name));
        TabConfig.tabIds.add(0);

        for (int i = 0; i < tabSize; i++) {
            TabConfig.tabNames.add(prefs.getString("tab_name_" + i, "NULL"));
            TabConfig.tabIds.add(prefs.getInt("tab_id_" + i, 0));
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        d(true);
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // prefs must be set here, before loadTabs reads from it.
        prefs = p().getSharedPreferences(TabConfig.prefsName, Context.MODE_PRIVATE);

        loadTabs();
        Log.e("Tab count", "" + TabConfig.tabIds.size());

        viewPager = view.findViewById(R.id.viewPager_main);

        // Every new view has a new pager, so its pages are set up each time
        setupPages();
        MainApplication.tabsInitialized = true;
        pagesSetup = true;

        gradientStart = view.findViewById(R.id.gradientStart);
        gradientEnd = view.findViewById(R.id.gradientEnd);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout_main);
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    @Override
    public void g(boolean isVisibleToUser) {
        super.g(isVisibleToUser);
        // Sets the pages up if no view has done so yet
        if (x() && isVisibleToUser && !pagesSetup) {
            // onCreateView sets the shared flag, so this path runs only while that flag is still
            // false; it claims the flag before calling setupPages.
            if (!MainApplication.tabsInitialized) {
                MainApplication.tabsInitialized = true;
                setupPages();
                pagesSetup = true;
            }
        }
    }
}
