/*
 * Handles the operate click on rows whose status is 0, passing the bound order id to the adapter's
 * callback when one is set.
 */
package com.briralia.user.adapter;

import android.view.View;

class OrderOperateListener implements View.OnClickListener {

    final OrderManagementAdapter owner;
    final String orderId;

    OrderOperateListener(OrderManagementAdapter owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.onOperate(orderId);
        }
    }
}
