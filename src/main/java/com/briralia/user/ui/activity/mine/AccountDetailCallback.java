package com.briralia.user.ui.activity.mine;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class AccountDetailCallback implements TaskCallBack<RetError> {
    final AccountDetailActivity activity;
    AccountDetailCallback(AccountDetailActivity activity) { this.activity = activity; }

    @Override
    public void onResult(RetError error) {
        // The refresh spinner stops on every outcome.
        activity.refreshLayout.setRefreshing(false);
        // Success needs both NONE and a bundle. NONE without a bundle is shown as an error too. On
        // success the data goes to this screen's handler as message 1.
        if(error == RetError.NONE) {
            if(error.getBundle() != null) {
                Message msg = activity.handler.obtainMessage();
                msg.setData(error.getBundle());
                msg.what = 1;
                msg.sendToTarget();
            } else {
                ToastUtils.showShortToast(error.getErrorMessage());
            }
        } else {
            ToastUtils.showShortToast(error.getErrorMessage());
        }
	}
}
