/*
 * Handles an order row's delete click by passing the order id to the adapter's callback, which is
 * read at click time and skipped when null.
 */
package com.briralia.user.adapter;

import android.view.View;

import com.briralia.user.wapi.bean.OrderBean;

class OrderDeleteListener implements View.OnClickListener {
    final OrderManagementAdapter owner;
    final OrderBean order;

    OrderDeleteListener(OrderManagementAdapter owner, OrderBean order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.onDelete(order.getOrder_id());
        }
    }
}
