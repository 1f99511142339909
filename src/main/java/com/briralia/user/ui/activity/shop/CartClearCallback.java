/*
 * Handles the cart-clear result. A success code with a bundle reloads the cart from the server
 * through loadCart. A success code without a bundle empties the list locally. An error code only
 * shows its message.
 */
package com.briralia.user.ui.activity.shop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class CartClearCallback implements TaskCallBack<RetError> {

    final CartActivity activity;

    CartClearCallback(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
                // The list is emptied in place, and then the adapter and total are refreshed, so
                // the screen shows an empty cart with a matching total.
                activity.goodsList.clear();
                activity.cartAdapter.setItems(activity.goodsList);
                activity.updateTotalPrice();
            } else {
                activity.loadCart();
                ToastUtils.showShortToast("清空成功");
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }

}
