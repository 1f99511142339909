/*
 * Reports the result of an order action on OrderManagementActivity, where action names the
 * operation. Any success reloads the order list, and only delOrder and cancelOrder get their own
 * toast.
 */
package com.briralia.user.ui.activity.mine;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class OrderOperationCallback implements TaskCallBack<RetError> {
    final OrderManagementActivity activity;
    final String action;

    OrderOperationCallback(OrderManagementActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                if (action.equals("delOrder")) {
                    ToastUtils.showShortToast("删除成功");
                    // After a delete, the list view is reset before the reload.
                    activity.listView.reset();
                }else if (action.equals("cancelOrder")){
                    ToastUtils.showShortToast("取消成功");
                }
                // Reached for any action string, including ones that match neither branch above.
                activity.loadOrderList();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
