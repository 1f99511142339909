/*
 * Click listener bound to a JmShopActivity; onClick has an empty body, so clicks do nothing.
 */
package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class WithdrawableBalanceListener implements View.OnClickListener {
    final JmShopActivity activity;

    WithdrawableBalanceListener(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) { }
}
