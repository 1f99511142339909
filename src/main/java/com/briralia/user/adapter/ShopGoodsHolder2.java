/*
 * Keeps the name, price and image views of one shop goods row, so ShopGoodsAdapter2 can rebind a
 * recycled row without calling findViewById again.
 */
package com.briralia.user.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ShopGoodsHolder2 {
    TextView goodsName;
    TextView price;
    SimpleDraweeView goodsImage;
    final ShopGoodsAdapter2 adapter;

    ShopGoodsHolder2(ShopGoodsAdapter2 shopGoodsAdapter2) {
        this.adapter = shopGoodsAdapter2;
    }
}
