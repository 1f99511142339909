/*
 * Applies the account list that AccountDetailCallback posts as message 1. The bundle's "taskData"
 * list replaces the activity's list and is handed to the adapter; other message codes are ignored.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class AccountDetailHandler extends Handler {
    final AccountDetailActivity activity;
    AccountDetailHandler(AccountDetailActivity activity) { this.activity = activity; }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // The old list object is emptied before the field is pointed at the new list.
                activity.accountList.clear();
                activity.accountList = (ArrayList) msg.getData().getSerializable("taskData");
                activity.adapter.setItems(activity.accountList);
                break;
            }
        }
    }
}
