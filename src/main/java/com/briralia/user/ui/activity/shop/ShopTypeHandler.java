package com.briralia.user.ui.activity.shop;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class ShopTypeHandler extends Handler {

    final ShopTypeActivity activity;

    ShopTypeHandler(ShopTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.updateTypeList((ArrayList) message.getData().getSerializable("taskData"));
                activity.typeAdapter.setItems(activity.typeList);
                // The goods of the first type load automatically. An empty type list skips this and
                // leaves the goods list as it was.
                if(activity.typeList.size() > 0) {
                    activity.loadTypeGoods(0);
                }
                break;
            // Message 2 replaces goodsList outright.
            case 2:
                activity.goodsList = (ArrayList) message.getData().getSerializable("taskData");
                activity.goodsAdapter.setItems(activity.goodsList);
                break;
        }
    }

}
