/*
 * Passes the goods-list task result for a ShopTypeActivity to that activity's handler when it
 * succeeds with a bundle; otherwise it shows the result's error text as a short toast.
 */
package com.briralia.user.ui.activity.shop;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class ShopTypeGoodsCallback implements TaskCallBack<RetError> {

    final ShopTypeActivity activity;

    ShopTypeGoodsCallback(ShopTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if(result == RetError.NONE) {
            // A success that carries no bundle still only toasts its message, which ToastUtils
            // skips when the message is null.
            if(result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                Message message = activity.handler.obtainMessage();
                // Goods results use message 2, so the shared handler fills the goods adapter
                // and leaves the type list alone.
                message.what = 2;
                message.setData(result.getBundle());
                message.sendToTarget();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
