/*
 * Reports the outcome of a password change. Only NONE with a result bundle counts as success: it
 * shows a success toast and closes the screen. NONE without a bundle, or any other result, shows
 * the error message and leaves the screen open.
 */
package com.briralia.user.ui.activity.mine;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class ChangePwdCallback implements TaskCallBack<RetError> {
    final ChangePwdActivity activity;

    ChangePwdCallback(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                ToastUtils.showShortToast("修改成功！");
                activity.exitActivity();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
