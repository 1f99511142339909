/*
 * Applies the order list that OrderManagementCallback posts as message 1. The bundle's "taskData"
 * list replaces orderList and is set on the adapter; other codes are ignored.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class OrderManagementHandler extends Handler {
    final OrderManagementActivity activity;
    OrderManagementHandler(OrderManagementActivity activity) { this.activity = activity; }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                activity.orderList = (ArrayList) msg.getData().getSerializable("taskData");
                activity.adapter.setItems(activity.orderList);
                break;
            }
        }
    }
}
