/*
 * Handles the order list load. NONE with a bundle posts the data to the activity's handler as
 * message 1, where OrderManagementHandler installs it.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class OrderManagementCallback implements TaskCallBack<RetError> {
    final OrderManagementActivity activity;

    OrderManagementCallback(OrderManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            // Unlike the other list screens, NONE without a bundle also empties the shown list. A
            // real error leaves the current list in place.
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
                activity.orderList.clear();
                activity.adapter.setItems(activity.orderList);
            } else {
                Message msg = activity.handler.obtainMessage();
                msg.what = 1;
                msg.setData(result.getBundle());
                msg.sendToTarget();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
