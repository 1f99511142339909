/*
 * Fills the goods details screen from a what = 1 message whose data holds a GoodsBean under
 * "taskData". The bean is stored on the activity before the texts, images, favorite icon and tabs
 * are set up. The scroll view then returns to the top, and other message codes are ignored.
 */
package com.briralia.user.ui.activity.shop;

import android.os.Handler;
import android.os.Message;

import com.briralia.user.wapi.bean.GoodsBean;

class GoodsDetailsHandler extends Handler{
    final GoodsDetailsActivity activity;

    GoodsDetailsHandler(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.goods = (GoodsBean) msg.getData().getSerializable("taskData");
                activity.nameText.setText(activity.goods.getGoods_name());
                activity.priceText.setText(activity.goods.getShop_price());
                activity.originalPriceText.setText(activity.goods.getMarket_price());
                activity.loadImages();
                // A null is_attention counts as not favorite; only the exact string "1" counts as
                // favorite.
                boolean isFavorite = activity.goods.getIs_attention() == null ? false : activity.goods.getIs_attention().equals("1") ? true : false;
                activity.updateCollectIcon(isFavorite);
                activity.initTabs();
                activity.scrollView.smoothScrollTo(0, 0);
                break;
        }
    }
}
