package com.briralia.user.ui.activity.shop;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class ShopTypeLoadCallback implements TaskCallBack<RetError> {

    final ShopTypeActivity activity;

    ShopTypeLoadCallback(ShopTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if(result == RetError.NONE) {
            if(result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                // Top-level types are posted as message 1. The handler then loads the goods of the
                // first entry, so this code must stay distinct from 2.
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
