package com.blunderer.materialdesignlibrary.a;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Material Design Library's pager handler (obfuscated name a.g, as the app calls
 * it): the ordered list of pages, each a title and a fragment, that a ViewPagerWithTabsFragment
 * shows.
 */
public class g {

    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public g(Context context) {
    }

    /** Adds a page. */
    public void a(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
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
