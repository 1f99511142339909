/*
 * Pulling the cart list down calls the fragment's loadCart; nothing else happens here.
 */
package com.briralia.user.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 描述:购物车刷新
 */

class CartRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CartFragment fragment;

    CartRefreshListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadCart();
    }
}
