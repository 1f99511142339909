/*
 * Receives the cart load result and stops the pull-to-refresh spinner. On success with a bundle,
 * it hands the bundle to cartHandler instead of touching the list here. A missing bundle or an
 * error code only shows the error message.
 */
package com.briralia.user.ui.activity.shop;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class CartLoadCallback implements TaskCallBack<RetError> {

    final CartActivity activity;

    CartLoadCallback(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        // The spinner is stopped before any branch, so it ends on every outcome, errors included.
        activity.refreshLayout.setRefreshing(false);
        if (result == RetError.NONE) {
            if(result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                // Results pass through this screen's cartHandler as message 1. That one step replaces
                // goodsList, feeds the adapter and recomputes the total.
                Message message = activity.cartHandler.obtainMessage();
                message.setData(result.getBundle());
                message.what = 1;
                message.sendToTarget();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
