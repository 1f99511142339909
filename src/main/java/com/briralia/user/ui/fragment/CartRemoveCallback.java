/*
 * Handles the result of removing cart items: NONE with a bundle toasts "删除成功", resets the list
 * view and reloads the cart; other outcomes only show the error message.
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

/**
 * 描述:购物车移除事件
 */

class CartRemoveCallback implements TaskCallBack<RetError> {

    final CartFragment fragment;

    CartRemoveCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RetError retError) {
        if (retError == RetError.NONE) {
            Bundle bundle = retError.getBundle();
            if (bundle == null) {
                // A NONE result without a bundle only toasts and leaves the list view and cart as
                // they were.
                ToastUtils.showShortToast(retError.getErrorMessage());
            } else {
                ToastUtils.showShortToast("删除成功");
                fragment.listView.reset();
                fragment.loadCart();
            }
        } else {
            ToastUtils.showShortToast(retError.getErrorMessage());
        }
    }
}
