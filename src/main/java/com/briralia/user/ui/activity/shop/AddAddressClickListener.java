package com.briralia.user.ui.activity.shop;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateAddressText();
        activity.popupWindow.dismiss();
    }
}
