/*
 * Handles the result of the bonus load for JmShopActivity: on success it stores the MyBonusBean
 * from the result bundle's "taskData" entry and then calls loadPersonalBuy, so that load starts
 * only after the bonus arrives; otherwise it shows the error message as a toast.
 */
package com.briralia.user.ui.activity.jmshop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.MyBonusBean;

class BonusInfoCallback implements TaskCallBack<RetError> {
    final JmShopActivity activity;

    BonusInfoCallback(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        // A success without a bundle still toasts the error message and ends the chain.
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                activity.myBonus = (MyBonusBean) result.getBundle().getSerializable("taskData");
                activity.loadPersonalBuy();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
