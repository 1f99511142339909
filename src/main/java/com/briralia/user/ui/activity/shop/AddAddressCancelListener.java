/*
 * Click handler that dismisses the address screen's popupWindow; it does nothing else to the
 * screen or its data.
 */
package com.briralia.user.ui.activity.shop;

import android.view.View;

class AddAddressCancelListener implements View.OnClickListener {

    final AddAddressActivity activity;

    AddAddressCancelListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }

}
