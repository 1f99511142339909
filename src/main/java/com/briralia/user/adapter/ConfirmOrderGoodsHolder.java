/*
 * Caches one confirmation row's count, name, price and image views so recycled rows skip lookups.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ConfirmOrderGoodsHolder {

    TextView countView;
    TextView nameView;
    TextView priceView;
    SimpleDraweeView imageView;
    final ConfirmOrderAdapter owner;

    public ConfirmOrderGoodsHolder(ConfirmOrderAdapter owner) {
        this.owner = owner;
    }
}
