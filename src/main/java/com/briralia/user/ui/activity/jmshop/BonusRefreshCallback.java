/*
 * Stores the personal-buy bonus returned by a task in JmShopActivity, then posts message 1 to the
 * activity's handler so the follow-up work runs from that handler's queue; failures and successes
 * without a bundle show the error message as a toast.
 */
package com.briralia.user.ui.activity.jmshop;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.MyBonusBean;

class BonusRefreshCallback implements TaskCallBack<RetError> {
    final JmShopActivity activity;

    BonusRefreshCallback(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                activity.personalBuyBonus = (MyBonusBean) result.getBundle().getSerializable("taskData");
                // obtainMessage binds the message to activity.handler, so sendToTarget delivers
                // what = 1 there.
                Message message = activity.handler.obtainMessage();
                message.what = 1;
                message.sendToTarget();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
