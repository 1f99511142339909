/*
 * Handles a cart row's plus click by passing the goods id and a count one higher to the adapter's
 * quantity callback.
 */
package com.briralia.user.adapter;

import android.view.View;

import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.GoodsBean;

class CartIncreaseListener implements View.OnClickListener {
    final CartAdapter owner;
    final GoodsBean goods;

    CartIncreaseListener(CartAdapter owner, GoodsBean goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        // Only the exact string "1000" stops the increase with a toast; e.g. "999" sends "1000",
        // and a non-numeric count makes parseInt throw.
        if (goods.getGoods_number().equals("1000")) {
            ToastUtils.showShortToast("数量最多啦");
        } else {
            String text = String.valueOf(Integer.parseInt(goods.getGoods_number()) + 1);
            if (owner.quantityCallback != null) {
                owner.quantityCallback.onComplete(goods.getGoods_id(), text);
            }
        }
    }
}
