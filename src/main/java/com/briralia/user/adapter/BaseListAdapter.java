/*
 * Base list adapter over a replaceable list: setItems swaps the list and notifies observers,
 * getCount and getItem treat a null list as empty, and subclasses bind rows in getView using items
 * and inflater directly.
 */
package com.briralia.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class BaseListAdapter<T> extends BaseAdapter {

    public List<T> items;
    public LayoutInflater inflater;
    protected Context context = null;

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("all")
    public void setItems(List<T> items) {
        // Only the reference is kept, so edits to the caller's list show after the next
        // notifyDataSetChanged.
        this.items = items;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
