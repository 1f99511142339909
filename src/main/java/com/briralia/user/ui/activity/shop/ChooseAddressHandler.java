/*
 * Merges one page of addresses into the choose-address list. The message code is the ordinal of
 * the PageLoadType sent with the request. FIRST and REFRESH discard the addresses already shown,
 * and LOADMORE appends to them.
 */
package com.briralia.user.ui.activity.shop;

import android.os.Handler;
import android.os.Message;

import com.briralia.user.wapi.PageLoadType;

import java.util.ArrayList;

class ChooseAddressHandler extends Handler {

    final ChooseAddressActivity activity;

    ChooseAddressHandler(ChooseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.tempAddresses = (ArrayList) msg.getData().getSerializable("taskData");
        if (msg.what == PageLoadType.FIRST.ordinal()) {
            activity.addresses.clear();
        } else if (msg.what == PageLoadType.LOADMORE.ordinal()) {
            // loading more keeps the addresses already shown
        } else if (msg.what == PageLoadType.REFRESH.ordinal()) {
            activity.addresses.clear();
        }
        // An empty page sets canLoadMore to false and decrements pageIndex, for example from 3 to
        // 2. The adapter is still rebound, so a list cleared by FIRST or REFRESH shows as empty.
        if (activity.tempAddresses.size() > 0) {
            activity.addresses.addAll(activity.tempAddresses);
            activity.canLoadMore = true;
            activity.addressAdapter.setItems(activity.addresses);
        } else {
            activity.canLoadMore = false;
            activity.addressAdapter.setItems(activity.addresses);
            activity.pageIndex--;
        }
    }

}
