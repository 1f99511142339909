/*
 * Stops the cart's pull-to-refresh spinner and routes the load result: NONE with data is forwarded
 * to cartHandler as message 1, NONE without data empties the shown list, and an error only toasts.
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;
import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

/**
 * 描述:购物车刷新事件
 */

class CartRefreshCallback implements TaskCallBack<RetError> {

    final CartFragment fragment;

    CartRefreshCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RetError retError) {
        // Done before any check, so the spinner stops on every outcome, errors included.
        fragment.refreshLayout.setRefreshing(false);
        if (retError == RetError.NONE) {
            Bundle bundle = retError.getBundle();
            if (bundle == null) {
                ToastUtils.showShortToast(retError.getErrorMessage());
                // The same list object is cleared and handed back to the adapter, so the cart
                // shows empty while goodsList keeps pointing at that object.
                fragment.goodsList.clear();
                fragment.cartAdapter.setItems(fragment.goodsList);
            } else {
                // Goes through this fragment's cartHandler, so the list swap runs on that handler's
                // thread.
                Message msg = fragment.cartHandler.obtainMessage();
                msg.setData(bundle);
                msg.what = 1;
                msg.sendToTarget();
            }
        } else {
            ToastUtils.showShortToast(retError.getErrorMessage());
        }
    }
}
