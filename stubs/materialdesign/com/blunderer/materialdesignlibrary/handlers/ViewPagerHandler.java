package com.blunderer.materialdesignlibrary.handlers;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Material Design Library's ViewPagerHandler: the ordered list of pages, each a
 * title and a fragment, that a ViewPagerWithTabsFragment shows.
 */
public class ViewPagerHandler {

    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public ViewPagerHandler(Context context) {
    }

    /** Adds a page. */
    public ViewPagerHandler addPage(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
        return this;
    }

    public int size() {
        return fragments.size();
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
