/*
 * Caches a shop goods row's name, price, sales and image views so recycled rows skip lookups.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ShopGoodsHolder {

    TextView nameView;
    TextView priceView;
    TextView salesView;
    SimpleDraweeView imageView;
    final ShopGoodsAdapter owner;

    ShopGoodsHolder(ShopGoodsAdapter owner) {
        this.owner = owner;
    }
}
