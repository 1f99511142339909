/*
 * Dialog button handler that clears the cart; which is ignored, so any button it is attached to
 * clears.
 */
package com.briralia.user.ui.fragment;

import android.content.DialogInterface;

/**
 * 描述:购物车清空确认事件
 */

class CartConfirmListener implements DialogInterface.OnClickListener {

    final CartFragment fragment;

    CartConfirmListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.clearCart();
    }
}
