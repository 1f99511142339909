/*
 * Restarts the shop load on pull-to-refresh; loading banners first also leads, through
 * ShopHandler, to reloading the goods sections.
 */
package com.briralia.user.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 描述:shop刷新事件
 */

class ShopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ShopFragment fragment;

    ShopRefreshListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadBannerPics();
    }
}
