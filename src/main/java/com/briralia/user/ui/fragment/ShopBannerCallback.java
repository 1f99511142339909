/*
 * Stops the shop refresh spinner and passes a successful banner result to ShopHandler as message
 * 1, which shows the banners and then starts the goods load. Errors show as a long Toast on the
 * fragment's context, while NONE without data uses the short toast helper.
 */
package com.briralia.user.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

/**
 * 描述:shop轮播图事件
 */

class ShopBannerCallback implements TaskCallBack<RetError> {

    final ShopFragment fragment;

    ShopBannerCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RetError retError) {
        fragment.refreshLayout.setRefreshing(false);
        if (retError == RetError.NONE) {
            Bundle bundle = retError.getBundle();
            if (bundle == null) {
                ToastUtils.showShortToast(retError.getErrorMessage());
            } else {
                //图片
                Message msg = fragment.handler.obtainMessage();
                msg.what = 1;
                msg.setData(bundle);
                msg.sendToTarget();
            }
        } else {
            // Neither failure branch starts the goods load, since only message 1 leads to
            // loadIndexGoods.
            Toast.makeText(fragment.getContext(), retError.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
