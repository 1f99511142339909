/*
 * Click handler for the friends menu: when the menu is GONE it makes it visible and plays the
 * stretch animation, creating that animation once and keeping it on the activity for reuse;
 * otherwise it replays the same animation.
 */
package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
    final JmShopActivity activity;

    ToggleVisibilityListener(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.myFriendsMoreMenu.getVisibility() == View.GONE) {
            activity.myFriendsMoreMenu.setVisibility(View.VISIBLE);
            if (activity.myFriendsAnimation == null) {
                activity.myFriendsAnimation = activity.createStretchAnimation(activity.myFriendsMoreMenu);
            }
            activity.myFriendsAnimation.startAnimation(activity.myFriendsMoreMenu);
        } else {
            activity.myFriendsAnimation.startAnimation(activity.myFriendsMoreMenu);
        }
    }
}
