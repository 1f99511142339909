/*
 * Receives the cart-load result and, for NONE with a bundle, replaces goodsList with the
 * "taskData" list, gives it to the adapter and recomputes the total; other outcomes only toast.
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 描述:刷新购物车数据事件
 */

class CartDataCallback implements TaskCallBack<RetError> {

    final CartFragment fragment;

    CartDataCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RetError retError) {
        if (retError == RetError.NONE) {
            Bundle bundle = retError.getBundle();
            if (bundle == null) {
                ToastUtils.showShortToast(retError.getErrorMessage());
            } else {
                // Unlike CartRefreshCallback, the list is replaced here directly, not through
                // cartHandler; the raw ArrayList cast is unchecked.
                fragment.goodsList = (ArrayList) bundle.getSerializable("taskData");
                fragment.cartAdapter.setItems(fragment.goodsList);
                fragment.refreshTotalPrice();
            }
        } else {
            ToastUtils.showShortToast(retError.getErrorMessage());
        }
    }
}
