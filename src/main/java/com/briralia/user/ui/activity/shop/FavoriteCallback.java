/*
 * Handles the reply of a favorite toggle on the goods details screen. isFavorite holds the state
 * before the toggle. A successful reply (NONE with a bundle) flips the activity's icon to the
 * opposite state and picks the added or removed toast from that old state, so isFavorite false
 * gives updateCollectIcon(true). Any other reply only toasts the error message.
 */
package com.briralia.user.ui.activity.shop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class FavoriteCallback implements TaskCallBack<RetError> {
    final GoodsDetailsActivity activity;
    final boolean isFavorite;

    FavoriteCallback(GoodsDetailsActivity activity, boolean isFavorite) {
        this.activity = activity;
        this.isFavorite = isFavorite;
    }

    @Override
    public void onResult(RetError result) {
        switch (result) {
            case NONE:
                if (result.getBundle() == null) {
                    ToastUtils.showShortToast(result.getErrorMessage());
                } else {
                    activity.updateCollectIcon(!isFavorite);
                    if (!isFavorite) {
                        ToastUtils.showShortToast("收藏成功！");
                    } else {
                        ToastUtils.showShortToast("取消收藏成功！");
                    }
                }
                break;
            default:
                ToastUtils.showShortToast(result.getErrorMessage());
                break;
        }
    }
}
