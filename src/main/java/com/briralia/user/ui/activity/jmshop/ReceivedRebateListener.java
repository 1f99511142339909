/*
 * Click listener bound to a JmShopActivity; its onClick body is empty, so clicks do nothing.
 */
package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class ReceivedRebateListener implements View.OnClickListener {
    final JmShopActivity activity;

    ReceivedRebateListener(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) { }
}
