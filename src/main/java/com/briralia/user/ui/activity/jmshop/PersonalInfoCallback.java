/*
 * Stores the PersonalBean from the result's "taskData" in JmShopActivity and then calls
 * loadMyBonus, so the bonus load starts only after personal data arrives; errors and a success
 * without a bundle toast the error message instead and end the chain.
 */
package com.briralia.user.ui.activity.jmshop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.PersonalBean;

class PersonalInfoCallback implements TaskCallBack<RetError> {
    final JmShopActivity activity;

    PersonalInfoCallback(JmShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                activity.personalBean = (PersonalBean) result.getBundle().getSerializable("taskData");
                activity.loadMyBonus();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
