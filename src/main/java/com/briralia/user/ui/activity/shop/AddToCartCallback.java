/*
 * Reports the outcome of adding goods to the cart with toasts only: a success code with a bundle
 * shows a fixed confirmation, and anything else shows the result's error message.
 */
package com.briralia.user.ui.activity.shop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class AddToCartCallback implements TaskCallBack<RetError> {

    final GoodsDetailsActivity activity;

    AddToCartCallback(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        //请求数据返回成功
        if (result == RetError.NONE) {
            //后台数据没反回
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                // The details screen stays open, and nothing on it changes here.
                ToastUtils.showShortToast("添加成功");
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
