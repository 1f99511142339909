package com.blunderer.materialdesignlibrary.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blunderer.materialdesignlibrary.handlers.ViewPagerHandler;

/**
 * Stand-in for the Material Design Library's ViewPagerWithTabsFragment: a support Fragment showing
 * a tab strip above a ViewPager, both built in code. The tabs view mViewPagerTabs holds the strip (a
 * LinearLayout of one TextView per page; tapping one selects its page) as its first child. The
 * pager shows the pages of getViewPagerHandler(), starting at defaultViewPagerPageSelectedPosition();
 * expandTabs() true spreads the tabs over the whole width. The listener given to
 * setOnPageChangeListener hears the pager's page changes.
 */
public abstract class ViewPagerWithTabsFragment extends Fragment {

    protected ViewGroup mViewPagerTabs;
    private ViewPager pager;
    private int pagerId;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /** Whether the tabs share the strip's whole width. */
    protected abstract boolean expandTabs();

    /** The pages to show; null shows none. */
    public abstract ViewPagerHandler getViewPagerHandler();

    /** The page shown first. */
    public abstract int defaultViewPagerPageSelectedPosition();

    /** Sets the listener for page changes. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout strip = new LinearLayout(getActivity());
        strip.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout tabs = new FrameLayout(getActivity());
        tabs.addView(strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // One id per fragment instance, so a recreated view finds the pages already added.
        if (pagerId == 0) {
            pagerId = View.generateViewId();
        }
        pager = new ViewPager(getActivity());
        pager.setId(pagerId);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        final ViewPagerHandler pages = getViewPagerHandler();
        int count = pages == null ? 0 : pages.size();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getActivity());
            tab.setText(pages.getTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            LinearLayout.LayoutParams params = expandTabs()
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            strip.addView(tab, params);
        }
        if (pages != null) {
            pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return pages.getFragment(position);
                }

                @Override
                public int getCount() {
                    return pages.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return pages.getTitle(position);
                }
            });
            pager.setCurrentItem(defaultViewPagerPageSelectedPosition());
        }
        if (pageChangeListener != null) {
            pager.addOnPageChangeListener(pageChangeListener);
        }
        mViewPagerTabs = tabs;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pager = null;
    }
}
