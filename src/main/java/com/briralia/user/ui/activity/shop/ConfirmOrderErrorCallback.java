/*
 * Confirm-order callback that only reports problems: an error code, or a success without a bundle,
 * shows the error message; a success with a bundle is ignored.
 */
package com.briralia.user.ui.activity.shop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class ConfirmOrderErrorCallback implements TaskCallBack<RetError> {

    final ComfirmOrderActivity activity;

    ConfirmOrderErrorCallback(ComfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            //后台数据没反回
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }

}
