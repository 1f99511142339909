/*
 * Opens the more-goods list for one shop section, passing the section's kind code as "goodsType"
 * and its title as "titleStr".
 */
package com.briralia.user.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.briralia.user.ui.activity.shop.MoreGoodsActivity;

/**
 * 描述:更多商品跳转事件
 */

class MoreGoodsClickListener implements View.OnClickListener {

    final ShopFragment fragment;
    /**
     * Codes as passed by showGoodsSections: 1 group buy, 2 hot, 3 promotion, 4 best, 5 new.
     */
    final int goodsType;
    final String title;

    MoreGoodsClickListener(ShopFragment fragment, int goodsType, String title) {
        this.fragment = fragment;
        this.goodsType = goodsType;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MoreGoodsActivity.class);
        //商品类型
        intent.putExtra("goodsType", goodsType);
        //标题
        intent.putExtra("titleStr", title);
        fragment.startActivity(intent);
    }
}
