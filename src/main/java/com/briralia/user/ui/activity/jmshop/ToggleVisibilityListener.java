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
                activity.myFriendsAnimation = activity.getOpenAnimation(activity.myFriendsMoreMenu);
            }
            activity.myFriendsAnimation.toggle(activity.myFriendsMoreMenu);
        } else {
            activity.myFriendsAnimation.toggle(activity.myFriendsMoreMenu);
        }
    }
}
