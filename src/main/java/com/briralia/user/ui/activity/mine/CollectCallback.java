package com.briralia.user.ui.activity.mine;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class CollectCallback implements TaskCallBack<RetError> {
    final CollectActivity activity;

    CollectCallback(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        // NONE with a bundle posts the data to this CollectActivity's handler as message 1. NONE
        // without a bundle, or any error, only shows the error message.
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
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
