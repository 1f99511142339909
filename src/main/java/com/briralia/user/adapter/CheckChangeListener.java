package com.briralia.user.adapter;

import android.widget.CompoundButton;

/**
 * Attached anew to a friend row's check box on each bind.
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final FriendListAdapter adapter;
    final FriendHolder holder;

    CheckChangeListener(FriendListAdapter friendListAdapter, FriendHolder holder) {
        this.adapter = friendListAdapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The box already holds b here, so this call does not fire the listener again.
        holder.checkBox.setChecked(b);
    }
}
