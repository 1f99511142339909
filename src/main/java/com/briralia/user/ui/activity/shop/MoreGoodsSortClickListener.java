/*
 * Each click toggles sortType between 1 and 2, turning any value other than 1 into 1, and reloads
 * the current goodsType in the new order.
 */
package com.briralia.user.ui.activity.shop;

import android.view.View;

class MoreGoodsSortClickListener implements View.OnClickListener {

    final MoreGoodsActivity activity;

    MoreGoodsSortClickListener(MoreGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.sortType == 1) {
            activity.sortType = 2;
        } else {
            activity.sortType = 1;
        }
        activity.loadGoods(activity.goodsType, activity.sortType);
    }

}
