package com.briralia.user.ui.activity;

import com.briralia.user.swipebackhelper.SwipeListener;

/**
 * Listener attached in BaseActivity.initSwipeBack. All three callbacks do nothing.
 */
class SwipeBackCallback implements SwipeListener {
    final BaseActivity activity;

    SwipeBackCallback(BaseActivity a) {
        activity = a;
    }

    @Override
    public void onScroll(float fractionAnchor, int fractionScreen) {
    }

    @Override
    public void onEdgeTouch() {
    }

    @Override
    public void onScrollToClose() {
    }
}
