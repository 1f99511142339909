/*
 * Turns a check box change in a FriendListAdapter row into an item click on the adapter's context.
 * It casts that context to AdapterView.OnItemClickListener and the row's parent to AdapterView.
 */
package com.briralia.user.adapter;

import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final FriendListAdapter adapter;
    final FriendHolder holder;
    final int position;
    final ViewGroup listView;

    CheckChangeListener(FriendListAdapter friendListAdapter, FriendHolder holder, int position, ViewGroup listView) {
        this.adapter = friendListAdapter;
        this.holder = holder;
        this.position = position;
        this.listView = listView;
    }

    /**
     * getView calls setChecked with the bean's own state right after attaching this listener.
     * Those calls match the bean and are ignored, so only a real user toggle reaches onItemClick,
     * with position passed as both position and id.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A tick the row's friend does not hold yet is recorded as a tap on the row.
        if (adapter.items.get(position).isCheck() != isChecked) {
            ((AdapterView.OnItemClickListener) adapter.getContext()).onItemClick((AdapterView<?>) listView, compoundButton, position, position);
        }
    }
}
