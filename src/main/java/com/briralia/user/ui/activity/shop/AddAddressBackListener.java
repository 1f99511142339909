/*
 * Back-control listener for the add-address screen, holding the AddAddressActivity that it exits
 * on click.
 */
package com.briralia.user.ui.activity.shop;

import android.view.View;

class AddAddressBackListener implements View.OnClickListener {

    final AddAddressActivity activity;

    AddAddressBackListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click delegates entirely to exitActivity.
        activity.exitActivity();
    }

}
