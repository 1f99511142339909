/*
 * Click handler for the personal purchase commission header. A GONE sub-menu is made visible, its
 * StretchAnimation is built once on the first open and then played; when the menu is already
 * visible, the same animation is played again.
 */
package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class CommissionToggleListener implements View.OnClickListener {
    final JmShopActivity activity;

    CommissionToggleListener(JmShopActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.commissionMoreMenu.getVisibility() == View.GONE) {
            activity.commissionMoreMenu.setVisibility(View.VISIBLE);
            if (activity.commissionAnimation == null) {
                activity.commissionAnimation = activity.createStretchAnimation(activity.commissionMoreMenu);
            }
            activity.commissionAnimation.startAnimation(activity.commissionMoreMenu);
        } else {
            activity.commissionAnimation.startAnimation(activity.commissionMoreMenu);
        }
    }
}
