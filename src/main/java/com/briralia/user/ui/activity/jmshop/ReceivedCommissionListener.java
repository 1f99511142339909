/*
 * Click handler for the received-order commission row; its onClick is empty, so taps do nothing.
 */
package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class ReceivedCommissionListener implements View.OnClickListener {
    final JmShopActivity activity;

    ReceivedCommissionListener(JmShopActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
    }
}
