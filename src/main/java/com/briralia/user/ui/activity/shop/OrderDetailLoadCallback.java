package com.briralia.user.ui.activity.shop;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class OrderDetailLoadCallback implements TaskCallBack<RetError> {

    final OrderDetailActivity activity;

    OrderDetailLoadCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            //后台数据没反回
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                // The bundle goes to this screen's handler as message 1 and is not read here, so
                // binding runs on the handler's thread.
                Message message = activity.handler.obtainMessage();
                message.what = 1;
                message.setData(result.getBundle());
                message.sendToTarget();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }

}
