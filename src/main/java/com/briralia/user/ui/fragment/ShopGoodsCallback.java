/*
 * Stops the shop refresh spinner and forwards a successful goods result to ShopHandler as message
 * 2, which rebuilds the goods sections; NONE without data or an error only toasts.
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;
import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

/**
 * 描述:首页商品事件
 */

class ShopGoodsCallback implements TaskCallBack<RetError> {

    final ShopFragment fragment;

    ShopGoodsCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RetError retError) {
        // loadIndexGoods does not turn the spinner on, so ShopBannerCallback has already stopped
        // it; this call keeps it off.
        fragment.refreshLayout.setRefreshing(false);
        if (retError == RetError.NONE) {
            Bundle bundle = retError.getBundle();
            if (bundle == null) {
                ToastUtils.showShortToast(retError.getErrorMessage());
            } else {
                Message msg = fragment.handler.obtainMessage();
                msg.what = 2;
                msg.setData(bundle);
                msg.sendToTarget();
            }
        } else {
            ToastUtils.showShortToast(retError.getErrorMessage());
        }
    }
}
