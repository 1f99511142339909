package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Caches one row's views. The owner is fixed at construction.
 */
class GoodsThumbHolder {

    TextView nameView;
    TextView priceView;
    SimpleDraweeView imageView;
    final TaskAdapter owner;

    GoodsThumbHolder(TaskAdapter owner) {
        this.owner = owner;
    }
}
