/*
 * Handles the result of editing an address: a success code with a bundle shows a fixed
 * confirmation and closes the screen through finishWithResult, and any other outcome shows the
 * error message.
 */
package com.briralia.user.ui.activity.shop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class AddAddressUpdateCallback implements TaskCallBack<RetError> {

    final AddAddressActivity activity;

    AddAddressUpdateCallback(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        //请求数据返回成功
        if (result == RetError.NONE) {
            //后台数据没反回
            if (result.getBundle() == null) {
                // A success code without a bundle is treated like an error, so the edit screen
                // stays open.
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                ToastUtils.showShortToast("修改成功");
                activity.finishWithResult();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }

}
