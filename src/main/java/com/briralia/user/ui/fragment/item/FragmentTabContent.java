/*
 * Builds a tabbed pager from a list of FragmentItemBean passed in the arguments under "list".
 * onCreate reads the list, and getViewPagerHandler turns each item into a page. Each page's
 * fragment receives that item's bundle as its arguments. onViewCreated takes the tab strip and
 * colours the first tab. Each page change then repaints every tab black and the selected one in
 * the default colour. setEnabled decides what expandTabs returns.
 */
package com.briralia.user.ui.fragment.item;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blunderer.materialdesignlibrary.fragments.ViewPagerWithTabsFragment;
import com.blunderer.materialdesignlibrary.handlers.ViewPagerHandler;
import com.briralia.user.R;

import java.util.ArrayList;

public class FragmentTabContent extends ViewPagerWithTabsFragment implements ViewPager.OnPageChangeListener
{

    private ViewPagerHandler tabAdapter;
    private ArrayList<FragmentItemBean> items;
    /**
     * Stays false, and tabs are not expanded, until setEnabled(true) is called.
     */
    private boolean enabled = false;

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }


    @Override
    protected boolean expandTabs()
    {
        return this.enabled;
    }


    @Override
    public ViewPagerHandler getViewPagerHandler()
    {
        // With no arguments list there are no pages, and a null handler is returned.
        if (items == null)
        {
            return null;
        }
        // Builds a new handler on every call, replacing any earlier one held in tabAdapter.
        this.tabAdapter = new ViewPagerHandler(this.getActivity());
        for (int i = 0; i < items.size(); i++)
        {

            String title = items.get(i).getTitle();
            Fragment fragment = items.get(i).getFragment();
            // Each item must carry a fragment; an item rebuilt from a Parcel has none, and this
            // call then throws.
            fragment.setArguments(items.get(i).getBundle());
            this.tabAdapter.addPage(title, fragment);

        }
        return this.tabAdapter;
    }


    @Override
    public int defaultViewPagerPageSelectedPosition()
    {
        // Page 0 is selected first, which matches onViewCreated giving only the first tab the
        // selected colour.
        return 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Requires arguments to be set; a missing "list" key leaves items null and the pager
        // empty.
        items = (ArrayList<FragmentItemBean>) getArguments().get("list");
        super.onCreate(savedInstanceState);
        setOnPageChangeListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first child of mViewPagerTabs is used as the strip of tab views. onPageSelected reads this field,
        // so it has to be set before any page change.
        tabStrip = (LinearLayout) mViewPagerTabs.getChildAt(0);
        TextView firstTab = (TextView) tabStrip.getChildAt(0);
        // getChildAt returns null when the strip has no children, as with an empty list.
        if (firstTab != null) {
            firstTab.setTextColor(getResources().getColor(R.color.default_color));
        }
    }


    /**
     * Every child is cast to TextView in onPageSelected, so the strip is expected to hold only
     * TextViews.
     */
    LinearLayout tabStrip;


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }
    @Override
    public void onPageSelected(int position) {
        // Example with three tabs and position 2: all three turn black, then child 2 turns the
        // default colour. If position is past the last child, getChildAt gives null, the
        // instanceof test fails, and all tabs stay black.
        View tab = tabStrip.getChildAt(position);
        for (int i=0;i<tabStrip.getChildCount();i++){
            ((TextView)tabStrip.getChildAt(i)).setTextColor(getResources().getColor(R.color.black));
        }
        if ((tab instanceof TextView)) {
            ((TextView) tab).setTextColor(getResources().getColor(R.color.default_color));
        }
    }


    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

}
