/*
 * Click handler on the member ranking group of JmShopActivity that opens UserRankActivity through
 * the activity's startActivity, so the push animation plays.
 */
package com.briralia.user.ui.activity.jmshop;

import android.content.Intent;
import android.view.View;

class OpenUserRankListener implements View.OnClickListener {
    final JmShopActivity activity;

    OpenUserRankListener(JmShopActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserRankActivity.class);
        activity.startActivity(intent);
    }
}
