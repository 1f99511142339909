package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Caches one task row's views. The owner is fixed at construction.
 */
class TaskHolder {

    TextView nameView;
    TextView timeView;
    SimpleDraweeView imageView;
    final TaskAdapter owner;

    TaskHolder(TaskAdapter owner) {
        this.owner = owner;
    }
}
