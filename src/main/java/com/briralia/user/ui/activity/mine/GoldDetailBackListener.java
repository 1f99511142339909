/*
 * Click listener that closes the gold detail screen by calling the activity's exitActivity.
 */
package com.briralia.user.ui.activity.mine;

import android.view.View;

class GoldDetailBackListener implements View.OnClickListener {
    final GoldDetailActivity activity;

    GoldDetailBackListener(GoldDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitActivity();
    }
}
