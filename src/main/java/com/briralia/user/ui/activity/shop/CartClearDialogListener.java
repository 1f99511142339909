/*
 * Dialog button handler that starts clearing the cart through clearCart; it ignores which button
 * was pressed.
 */
package com.briralia.user.ui.activity.shop;

import android.content.DialogInterface;

class CartClearDialogListener implements DialogInterface.OnClickListener {
    final CartActivity activity;

    CartClearDialogListener(CartActivity activity) {
        this.activity = activity;
    }

     @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.clearCart();
        }
}
