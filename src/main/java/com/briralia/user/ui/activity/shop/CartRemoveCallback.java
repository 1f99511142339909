/*
 * Handles a cart-item removal. Success, meaning NONE with a bundle, shows a toast and reloads the
 * cart. NONE without a bundle shows the server's message, and a failure shows its default message.
 */
package com.briralia.user.ui.activity.shop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class CartRemoveCallback implements TaskCallBack<RetError> {

    final CartActivity activity;

    CartRemoveCallback(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        // NONE means the server answered; the bundle tells whether it accepted the removal.
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                ToastUtils.showShortToast("删除成功");
                // cartListView is reset before loadCart reloads the cart. Both run only once
                // a bundle comes back.
                activity.cartListView.reset();
                activity.loadCart();
            }
        } else {
            // NETWORK_ERROR, API_INTERFACE and ERROR each carry their own default text.
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }

}
