/*
 * Click handler for the rebate header. A GONE sub-menu is made visible, its StretchAnimation is
 * built once on the first open and then played; when the menu is already visible, the same
 * animation is played again.
 */
package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class RebateToggleListener implements View.OnClickListener {
    final JmShopActivity activity;

    RebateToggleListener(JmShopActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.rebateMoreMenu.getVisibility() == View.GONE) {
            activity.rebateMoreMenu.setVisibility(View.VISIBLE);
            if (activity.rebateAnimation == null) {
                activity.rebateAnimation = activity.createStretchAnimation(activity.rebateMoreMenu);
            }
            activity.rebateAnimation.startAnimation(activity.rebateMoreMenu);
        } else {
            activity.rebateAnimation.startAnimation(activity.rebateMoreMenu);
        }
    }
}
