/*
 * Handles the order-submit result: a success code with a bundle stores the returned OrderBean on
 * the screen and opens the pay popup, and any other outcome shows the error message.
 */
package com.briralia.user.ui.activity.shop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.OrderBean;

class ConfirmOrderSubmitCallback implements TaskCallBack<RetError> {

    final ComfirmOrderActivity activity;

    ConfirmOrderSubmitCallback(ComfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                // The order is stored on the screen before the popup opens, so it is already set
                // when showPayPopup runs.
                activity.orderBean = (OrderBean) result.getBundle().getSerializable("taskData");
                activity.showPayPopup();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }

}
