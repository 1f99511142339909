/*
 * Applies shop task results on the looper the handler was built on: message 1 swaps in the banner
 * list, rebuilds the pager and starts the goods load, and message 2 swaps in the goods blocks and
 * rebuilds the sections. The unchecked casts rely on each task storing the matching list under
 * "taskData".
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.briralia.user.wapi.bean.IndexGoodsBean;
import com.briralia.user.wapi.bean.PicBean;

import java.util.ArrayList;

/**
 * 描述:shop handler
 */

class ShopHandler extends Handler {

    final ShopFragment fragment;

    ShopHandler(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // A result that arrives after the tab left its activity has no views to fill.
        if (!fragment.isAdded()) return;
        switch (msg.what) {
            case 1:
                Bundle bundle = msg.getData();
                fragment.bannerPics = (ArrayList<PicBean>) bundle.getSerializable("taskData");
                fragment.showBanners();
                // Starting the goods load here chains the two tasks, so goods are requested only
                // after banners are shown.
                fragment.loadIndexGoods();
                break;
            case 2:
                // The old list is emptied before the field is pointed at the new list taken from
                // the bundle.
                fragment.indexGoods.clear();
                fragment.indexGoods = (ArrayList<IndexGoodsBean>) msg.getData().getSerializable("taskData");
                fragment.showGoodsSections();
                break;
        }
    }
}
