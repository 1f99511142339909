/*
 * On message 1, replaces goodsList with the bundle's taskData list and then calls bindOrder, so
 * binding sees the new list. Other codes are ignored.
 */
package com.briralia.user.ui.activity.shop;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class OrderDetailHandler extends Handler {

    final OrderDetailActivity activity;

    OrderDetailHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.goodsList = (ArrayList) msg.getData().getSerializable("taskData");
                activity.bindOrder();
                break;
        }
    }
}
