/*
 * Confirm button of the address picker popup: it writes the choice into the address text, then
 * closes popupWindow.
 */
package com.briralia.user.ui.activity.shop;

import android.view.View;

class AddAddressConfirmListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressConfirmListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateAddressText();
        activity.popupWindow.dismiss();
    }
}
