/*
 * Forwards the user-info result to the 我的 handler: NONE with data goes as message 1 with the
 * bundle, NONE without data only toasts, and an error toasts and also sends an empty message 101.
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;
import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

/**
 * 描述:刷新用户信息事件
 */

class MineUserCallback implements TaskCallBack<RetError> {

    final MineFragment fragment;

    MineUserCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RetError retError) {
        if (retError == RetError.NONE) {
            Bundle bundle = retError.getBundle();
            if (bundle == null) {
                ToastUtils.showShortToast(retError.getErrorMessage());
            } else {
                Message msg = fragment.handler.obtainMessage();
                msg.what = 1;
                msg.setData(bundle);
                msg.sendToTarget();
            }
        } else {
            ToastUtils.showShortToast(retError.getErrorMessage());
            // An empty 101 has a null obj, so MineHandler draws the header blur from the default
            // head image instead of a fetched avatar.
            fragment.handler.sendEmptyMessage(101);
        }
    }
}
