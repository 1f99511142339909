/*
 * Handler that runs JmShopActivity.bindData when a message with what 1 arrives; any other what is
 * ignored.
 */
package com.briralia.user.ui.activity.jmshop;

import android.os.Handler;
import android.os.Message;

class ShopInfoHandler extends Handler {
    final JmShopActivity activity;

    ShopInfoHandler(JmShopActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.bindData();
                break;
        }
    }
}
