/*
 * Back-button listener: each click calls exitActivity on the UserRankActivity passed to its
 * constructor.
 */
package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class UserRankBackListener implements View.OnClickListener {
    final UserRankActivity activity;

    UserRankBackListener(UserRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
       activity.exitActivity();
    }
}
