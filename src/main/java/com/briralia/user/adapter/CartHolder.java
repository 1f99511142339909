/*
 * Caches one cart row's views, including the three buttons whose listeners CartAdapter replaces on
 * every bind.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class CartHolder {

    TextView countView;
    TextView nameView;
    TextView priceView;
    TextView decreaseView;
    TextView increaseView;
    TextView deleteView;
    SimpleDraweeView imageView;
    final CartAdapter owner;

    public CartHolder(CartAdapter owner) {
        this.owner = owner;
    }
}
