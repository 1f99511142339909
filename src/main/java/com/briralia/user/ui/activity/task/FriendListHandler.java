/*
 * Applies list results posted to FriendListActivity's refreshHandler: message 1 carries the
 * "taskData" list, which is copied into the screen's users and then set on the list adapter.
 */
package com.briralia.user.ui.activity.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class FriendListHandler extends Handler
{
    final FriendListActivity activity;

    FriendListHandler(FriendListActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                activity.refreshLayout.setRefreshing(false);
                Bundle bundle = msg.getData();
                // A bundle without "taskData" yields null here, which is passed on unchanged;
                // other what codes are ignored.
                ArrayList list = (ArrayList)bundle.getSerializable("taskData");
                activity.copyUsers(list);
                activity.listAdapter.setItems(activity.allUsers);
                break;
            default:
                break;
        }
    }
}
