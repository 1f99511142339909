package com.briralia.user.ui.activity.mine;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class FLManagementCallback implements TaskCallBack<RetError> {
    final FLManagementActivity activity;
    FLManagementCallback(FLManagementActivity activity) { this.activity = activity; }

    @Override
    public void onResult(RetError result) {
        // NONE with a bundle posts the data as message 1 to this screen's handler. NONE without a
        // bundle, or any error, only shows the error message.
        if(result == RetError.NONE) {
            if(result.getBundle() != null) {
                Message msg = activity.handler.obtainMessage();
                msg.what = 1;
                msg.setData(result.getBundle());
                msg.sendToTarget();
            } else {
                ToastUtils.showShortToast(result.getErrorMessage());
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
