/*
 * Applies a fetched cart list on this handler's looper: message 1, sent by CartRefreshCallback,
 * carries the "taskData" list that replaces goodsList before the adapter and total price are
 * refreshed.
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * 描述:购物车handler
 */

class CartHandler extends Handler {

    final CartFragment fragment;

    CartHandler(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case 1:
                Bundle bundle = msg.getData();
                fragment.goodsList = (ArrayList) bundle.getSerializable("taskData");
                fragment.cartAdapter.setItems(fragment.goodsList);
                fragment.refreshTotalPrice();
                break;
        }
    }
}
