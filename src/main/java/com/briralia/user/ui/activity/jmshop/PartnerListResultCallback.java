/*
 * Applies a partner-list task result to PartnerListActivity: it stops the swipe-refresh spinner,
 * empties the current list, and on success replaces the list with the "taskData" ArrayList and
 * hands it to the adapter.
 */
package com.briralia.user.ui.activity.jmshop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

import java.util.ArrayList;

class PartnerListResultCallback implements TaskCallBack<RetError> {
    final PartnerListActivity activity;

    PartnerListResultCallback(PartnerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        activity.swipeRefreshLayout.setRefreshing(false);
        // Clearing before the result check leaves partners empty whenever the load fails or
        // returns no bundle.
        activity.partners.clear();
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                activity.partners = (ArrayList) result.getBundle().getSerializable("taskData");
                activity.adapter.setItems(activity.partners);
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
