/*
 * Handler side of cart loading: message 1 carries a bundle whose taskData list replaces goodsList,
 * then the adapter is rebound and updateTotalPrice runs. Other message codes are ignored.
 */
package com.briralia.user.ui.activity.shop;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class CartHandler extends Handler {

    final CartActivity activity;

    CartHandler(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.goodsList = (ArrayList) message.getData().getSerializable("taskData");
                activity.cartAdapter.setItems(activity.goodsList);
                activity.updateTotalPrice();
                break;
        }
    }

}
