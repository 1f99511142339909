/*
 * Handles a cart row's delete click by passing the goods' rec id to the adapter's delete callback,
 * which is read at click time and skipped when null.
 */
package com.briralia.user.adapter;

import android.view.View;

import com.briralia.user.wapi.bean.GoodsBean;

class CartDeleteListener implements View.OnClickListener {
    final CartAdapter owner;
    final GoodsBean goods;


    CartDeleteListener(CartAdapter owner, GoodsBean goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        if (owner.deleteCallback != null) {
            owner.deleteCallback.onDelete(goods.getRec_id());
        }
    }
}
