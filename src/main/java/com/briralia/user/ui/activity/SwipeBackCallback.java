/*
 * Swipe-back listener that BaseActivity registers for each page; its three callbacks are empty, so
 * swipes get no extra handling here.
 */
package com.briralia.user.ui.activity;

import com.briralia.user.swipebackhelper.SwipeListener;

class SwipeBackCallback implements SwipeListener {
    final BaseActivity activity;

    SwipeBackCallback(BaseActivity a) {
        activity = a;
    }

    @Override
    public void onScroll(float percent, int px) {
    }

    @Override
    public void onEdgeTouch() {
    }

    @Override
    public void onScrollToClose() {
    }
}
