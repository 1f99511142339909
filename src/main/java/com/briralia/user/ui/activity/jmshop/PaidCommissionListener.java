/*
 * Click handler for the paid-order commission row; its onClick is empty, so taps do nothing.
 */
package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class PaidCommissionListener implements View.OnClickListener {
    final JmShopActivity activity;

    PaidCommissionListener(JmShopActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
    }
}
