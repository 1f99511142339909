/*
 * Receives the profile loaded by UpdateInfoActivity.loadProfile. NONE with a bundle posts the
 * bundle as message 1 to the activity's handler, an UpdateInfoHandler. NONE without a bundle, or
 * any error, only shows the error message.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class UpdateInfoCallback implements TaskCallBack<RetError> {
    final UpdateInfoActivity activity;
    UpdateInfoCallback(UpdateInfoActivity activity) { this.activity = activity; }

    @Override
    public void onResult(RetError error) {
        if(error == RetError.NONE) {
            if(error.getBundle() != null) {
                Message msg = activity.handler.obtainMessage();
                msg.what = 1;
                msg.setData(error.getBundle());
                msg.sendToTarget();
            } else {
                ToastUtils.showShortToast(error.getErrorMessage());
            }
        } else {
            ToastUtils.showShortToast(error.getErrorMessage());
        }
    }
}
