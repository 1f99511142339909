/*
 * Applies the profit list that FLManagementCallback posts as message 1. The bundle's "taskData"
 * list replaces profitList and is set on the adapter; any other message code is ignored.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class FLManagementHandler extends Handler {
    final FLManagementActivity activity;
    FLManagementHandler(FLManagementActivity activity) { this.activity = activity; }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                activity.profitList = (ArrayList) msg.getData().getSerializable("taskData");
                activity.adapter.setItems(activity.profitList);
                break;
            }
        }
    }
}
