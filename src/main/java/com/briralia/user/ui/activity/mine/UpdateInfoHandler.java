/*
 * Delivers profile results to UpdateInfoActivity. Message 1 replaces activity.userBean and redraws
 * the views; other codes are ignored.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Handler;
import android.os.Message;

import com.briralia.user.wapi.bean.UserBean;

class UpdateInfoHandler extends Handler {
    final UpdateInfoActivity activity;

    UpdateInfoHandler(UpdateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 1 comes from UpdateInfoCallback with the profile under "taskData".
            case 1:
                // The cast needs a UserBean under "taskData".
                activity.userBean = (UserBean) msg.getData().getSerializable("taskData");
                // The bean is stored first so that refreshView draws the new data.
                activity.refreshView();
                break;
        }
    }
}
