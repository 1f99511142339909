/*
 * Caches the send button, head image, user name and check box of one friend row. FriendListAdapter
 * fills it at inflation, and CheckChangeListener receives it along with the row position.
 */
package com.briralia.user.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class FriendHolder {
    Button sendButton;
    SimpleDraweeView headImage;
    TextView username;
    CheckBox checkBox;
    final FriendListAdapter adapter;

    FriendHolder(FriendListAdapter friendListAdapter) {
        this.adapter = friendListAdapter;
    }
}
