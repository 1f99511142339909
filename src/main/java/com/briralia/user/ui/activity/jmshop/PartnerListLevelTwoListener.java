/*
 * Click listener that opens PartnerListActivity with 2 in the "dataBean" extra; the matching
 * listeners pass 1 and 3 instead.
 */
package com.briralia.user.ui.activity.jmshop;

import android.content.Intent;
import android.view.View;

class PartnerListLevelTwoListener implements View.OnClickListener {
    final JmShopActivity activity;

    PartnerListLevelTwoListener(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PartnerListActivity.class);
        intent.putExtra("dataBean", 2);
        activity.startActivity(intent);
    }
}
