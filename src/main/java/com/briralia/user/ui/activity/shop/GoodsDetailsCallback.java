/*
 * Forwards a goods details reply to the activity's handler, so the screen is filled on that
 * handler's thread. A NONE reply with a bundle is sent as a message with what = 1 carrying that
 * bundle; that is the code GoodsDetailsHandler reads its GoodsBean under "taskData" from. Other
 * replies only toast the error message.
 */
package com.briralia.user.ui.activity.shop;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class GoodsDetailsCallback implements TaskCallBack<RetError> {
    final GoodsDetailsActivity activity;

    GoodsDetailsCallback(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        switch (result) {
            case NONE:
                if (result.getBundle() == null) {
                    ToastUtils.showShortToast(result.getErrorMessage());
                } else {
                    Message msg = activity.handler.obtainMessage();
                    msg.setData(result.getBundle());
                    msg.what = 1;
                    msg.sendToTarget();
                }
                break;
            default:
                ToastUtils.showShortToast(result.getErrorMessage());
                break;
        }
    }
}
