/*
 * Holds the name and image views of one row, so ShopTypeGoodsAdapter can rebind recycled rows
 * without searching the layout again.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ShopTypeGoodsHolder {
    TextView goodsName;
    SimpleDraweeView goodsImage;
    final ShopTypeGoodsAdapter adapter;

    ShopTypeGoodsHolder(ShopTypeGoodsAdapter shopTypeGoodsAdapter) {
        this.adapter = shopTypeGoodsAdapter;
    }
}
