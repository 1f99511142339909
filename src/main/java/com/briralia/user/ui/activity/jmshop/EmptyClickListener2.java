package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class EmptyClickListener2 implements View.OnClickListener {
    final JmShopActivity activity;

    EmptyClickListener2(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) { }
}
