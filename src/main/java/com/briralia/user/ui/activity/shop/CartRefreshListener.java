package com.briralia.user.ui.activity.shop;

import android.support.v4.widget.SwipeRefreshLayout;

class CartRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CartActivity activity;

    CartRefreshListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the cart through loadCart, the same call used after
        // clearing or deleting.
        activity.loadCart();
    }
}
