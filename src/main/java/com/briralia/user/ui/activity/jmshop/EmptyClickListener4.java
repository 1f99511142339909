package com.briralia.user.ui.activity.jmshop;

import android.view.View;

class EmptyClickListener4 implements View.OnClickListener {
    final JmShopActivity activity;

    EmptyClickListener4(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) { }
}
