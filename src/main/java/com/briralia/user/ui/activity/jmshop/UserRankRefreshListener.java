package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class UserRankRefreshListener implements View.OnClickListener {
    final UserRankActivity activity;

    UserRankRefreshListener(UserRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
       activity.exitActivity();
    }
}
