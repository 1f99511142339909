/*
 * Applies the collected-goods list that CollectCallback posts as message 1. The bundle's
 * "taskData" list replaces goodsList and is given to the adapter; other message codes are ignored.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class CollectHandler extends Handler {
    final CollectActivity activity;
    CollectHandler(CollectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.goodsList = (ArrayList) msg.getData().getSerializable("taskData");
                activity.adapter.setItems(activity.goodsList);
                break;
        }
    }
}
