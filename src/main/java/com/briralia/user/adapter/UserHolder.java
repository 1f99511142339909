/*
 * Caches the head image and user name views of one user row for reuse by UserAdapter when the row
 * is recycled.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class UserHolder {
    SimpleDraweeView headImage;
    TextView username;
    final UserAdapter adapter;

    UserHolder(UserAdapter userAdapter) {
        this.adapter = userAdapter;
    }
}
