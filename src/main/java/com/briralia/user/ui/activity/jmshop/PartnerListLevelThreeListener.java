/*
 * Click listener that starts PartnerListActivity with the integer 3 in the "dataBean" intent
 * extra, the value that sets it apart from the listeners passing 1 and 2.
 */
package com.briralia.user.ui.activity.jmshop;

import android.content.Intent;
import android.view.View;

class PartnerListLevelThreeListener implements View.OnClickListener {
    final JmShopActivity activity;

    PartnerListLevelThreeListener(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PartnerListActivity.class);
        intent.putExtra("dataBean", 3);
        activity.startActivity(intent);
    }
}
