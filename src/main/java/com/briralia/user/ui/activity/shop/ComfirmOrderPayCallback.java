/*
 * Handles the reply of a payment-preparation task for the order confirmation screen. When the
 * reply is NONE and carries a bundle, the string under "taskData" is the charge handed to the
 * Ping++ PaymentActivity. That activity is started for a result with REQ_UPAY, so its outcome
 * comes back to the confirmation activity's onActivityResult. Any other reply, or NONE without a
 * bundle, only shows the error message as a toast.
 */
package com.briralia.user.ui.activity.shop;

import android.content.Intent;

import com.pingplusplus.android.PaymentActivity;
import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class ComfirmOrderPayCallback implements TaskCallBack<RetError> {
    final ComfirmOrderActivity activity;

    ComfirmOrderPayCallback(ComfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        switch (result) {
            case NONE:
                if (result.getBundle() == null) {
                    ToastUtils.showShortToast(result.getErrorMessage());
                } else {
                    String chargeStr = result.getBundle().getString("taskData");
                    Intent intent = new Intent(activity, PaymentActivity.class);
                    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", chargeStr);
                    activity.startActivityForResult(intent, ComfirmOrderActivity.REQ_UPAY);
                }
                break;
            default:
                ToastUtils.showShortToast(result.getErrorMessage());
                break;
        }
    }
}
