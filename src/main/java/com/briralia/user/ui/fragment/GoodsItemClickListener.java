/*
 * Opens the goods details screen for the tapped grid cell, passing that goods item's id under
 * "goodsId".
 */
package com.briralia.user.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.briralia.user.ui.activity.shop.GoodsDetailsActivity;
import com.briralia.user.wapi.bean.GoodsBean;

import java.util.ArrayList;

/**
 * 描述:商品详情跳转事件
 */

class GoodsItemClickListener implements AdapterView.OnItemClickListener {

    final ShopFragment fragment;
    final ArrayList goods;

    GoodsItemClickListener(ShopFragment fragment, ArrayList goods) {
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), GoodsDetailsActivity.class);
        // position indexes the list given at construction, the same list addGoodsSection gives the
        // grid's adapter, so a tap maps to the item shown; each element must be a GoodsBean.
        intent.putExtra("goodsId", ((GoodsBean) goods.get(position)).getGoods_id());
        fragment.startActivity(intent);
    }
}
