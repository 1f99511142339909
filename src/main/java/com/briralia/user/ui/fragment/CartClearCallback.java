/*
 * Handles the result of the clear-cart task: only a NONE result that carries a bundle reloads the
 * cart and shows "清空成功"; every other outcome shows the task's error message.
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

/**
 * 描述:购物车清空事件
 */

class CartClearCallback implements TaskCallBack<RetError> {

    final CartFragment fragment;

    CartClearCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RetError retError) {
        if (retError == RetError.NONE) {
            Bundle bundle = retError.getBundle();
            // A NONE result without a bundle is treated like a failure and only toasts the
            // message.
            if (bundle == null) {
                ToastUtils.showShortToast(retError.getErrorMessage());
            } else {
                fragment.loadCart();
                ToastUtils.showShortToast("清空成功");
            }
        } else {
            ToastUtils.showShortToast(retError.getErrorMessage());
        }
    }
}
