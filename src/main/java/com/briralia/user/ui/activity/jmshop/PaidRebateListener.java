/*
 * Click listener holding a JmShopActivity; its onClick body is empty, so a click has no effect.
 */
package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class PaidRebateListener implements View.OnClickListener {
    final JmShopActivity activity;

    PaidRebateListener(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) { }
}
