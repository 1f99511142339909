/*
 * Stops the refresh spinner, then sends a successful address page to addressHandler with the
 * loadType ordinal as its code, so the handler knows whether to replace or append. Failures only
 * show the error message.
 */
package com.briralia.user.ui.activity.shop;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class ChooseAddressLoadCallback implements TaskCallBack<RetError> {

    final ChooseAddressActivity activity;

    ChooseAddressLoadCallback(ChooseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        activity.refreshLayout.setRefreshing(false);
        if ( result == RetError.NONE) {
            if (result.getBundle()== null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                Message message = activity.addressHandler.obtainMessage();
                // loadType is read when the result arrives, not when the request was made, so it
                // must not change while a load is in flight.
                message.what = activity.loadType.ordinal();
                message.setData(result.getBundle());
                message.sendToTarget();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
