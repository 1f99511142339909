/*
 * Sends the address lookup result to the order confirmation's handler as message 55 with the
 * result bundle attached. A missing bundle or a failed request only shows the result's message.
 */
package com.briralia.user.ui.activity.shop;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class ConfirmOrderAddressCallback implements TaskCallBack<RetError> {

    final ComfirmOrderActivity activity;

    ConfirmOrderAddressCallback(ComfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                // obtainMessage sets the handler as target, so sendToTarget queues it on that
                // handler's thread.
                Message message = activity.handler.obtainMessage();
                // The bundle is passed on unchanged, so the handler finds the same "taskData" key.
                message.setData(result.getBundle());
                // Code 55 is the address case in ConfirmOrderHandler. There "taskData" is read as
                // an AddressBean, and that case also starts loadScore.
                message.what = 55;
                message.sendToTarget();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
