package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final JmShopActivity activity;

    EmptyClickListener(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) { }
}
