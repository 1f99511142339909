/*
 * Applies the application record list that SQRecordCallback posts as message 1. The old list is
 * emptied, then the bundle's "taskData" list replaces applyList and goes to the adapter.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class SQRecordHandler extends Handler {
    final SQRecordActivity activity;
    SQRecordHandler(SQRecordActivity activity) { this.activity = activity; }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                activity.applyList.clear();
                activity.applyList = (ArrayList) msg.getData().getSerializable("taskData");
                activity.adapter.setItems(activity.applyList);
                break;
            }
        }
    }
}
