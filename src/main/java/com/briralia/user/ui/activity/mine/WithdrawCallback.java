package com.briralia.user.ui.activity.mine;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class WithdrawCallback implements TaskCallBack<RetError> {
    final MineWithdrawActivity activity;

    WithdrawCallback(MineWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        // The server's message is shown either way; only an accepted application closes the screen.
        ToastUtils.showShortToast(result.getErrorMessage());
        if (result == RetError.NONE && result.getBundle() != null) {
            activity.exitActivity();
        }
    }
}
