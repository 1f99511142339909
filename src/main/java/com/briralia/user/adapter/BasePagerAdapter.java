/*
 * Pager adapter over a caller-supplied list of ready views: instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, so isViewFromObject
 * compares by identity and destroyItem removes the same view.
 */
package com.briralia.user.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class BasePagerAdapter extends PagerAdapter{
    private ArrayList<View> views;

    public BasePagerAdapter() {
    }


    public void setViews(ArrayList<View> images) {
        this.views = images;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return null == views ? 0 : views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
