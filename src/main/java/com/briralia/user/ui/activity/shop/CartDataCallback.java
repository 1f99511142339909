/*
 * Applies a cart result directly in the callback: the bundle's taskData list replaces goodsList,
 * then the adapter is rebound and the total recomputed. Unlike the load path, it does not go
 * through cartHandler.
 */
package com.briralia.user.ui.activity.shop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

import java.util.ArrayList;

class CartDataCallback implements TaskCallBack<RetError> {
    final CartActivity activity;

    CartDataCallback(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                // The cast assumes taskData holds an ArrayList; getSerializable returns null when
                // the key is absent.
                activity.goodsList = (ArrayList) result.getBundle().getSerializable("taskData");
                activity.cartAdapter.setItems(activity.goodsList);
                activity.updateTotalPrice();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
