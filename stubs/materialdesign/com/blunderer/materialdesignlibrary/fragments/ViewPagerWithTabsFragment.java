package com.blunderer.materialdesignlibrary.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blunderer.materialdesignlibrary.a.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Material Design Library's ViewPagerWithTabsFragment (obfuscated member names, as
 * the app uses them): a support Fragment showing a tab strip above a ViewPager, both built in code.
 * The root view b holds the strip (a LinearLayout of one TextView per page; tapping one selects its
 * page) as its first child and the pager as its second. The pager shows the pages of d(), starting
 * at e(); a() true spreads the tabs over the whole width. Listeners given to
 * a(ViewPager.OnPageChangeListener) hear the pager's page changes.
 */
public abstract class ViewPagerWithTabsFragment extends Fragment {

    protected ViewGroup b;
    private ViewPager pager;
    private int pagerId;
    private final List<ViewPager.OnPageChangeListener> listeners = new ArrayList<>();

    /** Whether the tabs share the strip's whole width. */
    protected abstract boolean a();

    /** The pages to show; null shows none. */
    public abstract g d();

    /** The page shown first. */
    public abstract int e();

    /** Adds a listener for page changes. */
    public void a(ViewPager.OnPageChangeListener listener) {
        listeners.add(listener);
        if (pager != null) {
            pager.addOnPageChangeListener(listener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout strip = new LinearLayout(getActivity());
        strip.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // One id per fragment instance, so a recreated view finds the pages already added.
        if (pagerId == 0) {
            pagerId = View.generateViewId();
        }
        pager = new ViewPager(getActivity());
        pager.setId(pagerId);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        final g pages = d();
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
            LinearLayout.LayoutParams params = a()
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
            pager.setCurrentItem(e());
        }
        for (ViewPager.OnPageChangeListener listener : listeners) {
            pager.addOnPageChangeListener(listener);
        }
        b = root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pager = null;
    }
}
