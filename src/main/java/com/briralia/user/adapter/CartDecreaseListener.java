/*
 * Handles a cart row's minus click by passing the goods id and a count one lower to the adapter's
 * quantity callback.
 */
package com.briralia.user.adapter;

import android.view.View;

import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.GoodsBean;

class CartDecreaseListener implements View.OnClickListener {
    final CartAdapter owner;
    final GoodsBean goods;

    CartDecreaseListener(CartAdapter owner, GoodsBean goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        // A count of exactly "1" shows a toast instead; e.g. "3" sends "2", and a non-numeric
        // count makes parseInt throw.
        if (goods.getGoods_number().equals("1")) {
            ToastUtils.showShortToast("数量最少啦");
        } else {
            String text = String.valueOf(Integer.parseInt(goods.getGoods_number()) - 1);
            if (owner.quantityCallback != null) {
                owner.quantityCallback.onComplete(goods.getGoods_id(), text);
            }
        }
    }
}
