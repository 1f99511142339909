/*
 * Caches a comment row's date, name, content and head image views so CommentAdapter can refill
 * recycled rows.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class CommentHolder {


    TextView dateView;
    TextView nameView;
    TextView contentView;
    SimpleDraweeView headView;

    final CommentAdapter owner;

    public CommentHolder(CommentAdapter owner) {
        this.owner = owner;
    }
}
