/*
 * Stops the refresh spinner. On success with a bundle, it replaces goodsList with taskData and
 * sends an empty message 1 to the handler, which redraws the results. Other outcomes show the
 * error message.
 */
package com.briralia.user.ui.activity.shop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

import java.util.ArrayList;

class SearchGoodsLoadCallback implements TaskCallBack<RetError> {

    final SearchGoodsActivity activity;

    SearchGoodsLoadCallback(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        activity.refreshLayout.setRefreshing(false);
        if(result == RetError.NONE) {
            if(result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                // The old list object is emptied before the field points at the new one, so any
                // holder of the old list sees it empty.
                activity.goodsList.clear();
                activity.goodsList = (ArrayList) result.getBundle().getSerializable("taskData");
                activity.handler.sendEmptyMessage(1);
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }

}
