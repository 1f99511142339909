/*
 * Handles a task result for the address screen: a success code with a bundle closes the screen
 * through finishWithResult with no toast, while a missing bundle or any error code shows the error
 * message and leaves the screen open.
 */
package com.briralia.user.ui.activity.shop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class AddAddressDefaultCallback implements TaskCallBack<RetError> {

    final AddAddressActivity activity;

    AddAddressDefaultCallback(AddAddressActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(RetError result) {
        //请求数据返回成功
        if (result == RetError.NONE) {
            //后台数据没反回
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                activity.finishWithResult();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }

}
