/*
 * Click handler for the unpaid-order commission row; its onClick is empty, so taps do nothing.
 */
package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class UnpaidCommissionListener implements View.OnClickListener {
    final JmShopActivity activity;

    UnpaidCommissionListener(JmShopActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
    }
}
