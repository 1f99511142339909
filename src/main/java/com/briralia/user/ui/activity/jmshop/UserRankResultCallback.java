/*
 * Handles a user-ranking task result for UserRankActivity: it stops the refresh indicator on every
 * outcome, and on success stores the "taskData" ArrayList as users, rebuilds the rows from it and
 * requests a refresh.
 */
package com.briralia.user.ui.activity.jmshop;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

import java.util.ArrayList;

class UserRankResultCallback implements TaskCallBack<RetError> {
    final UserRankActivity activity;

    UserRankResultCallback(UserRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        activity.setRefreshing(false);
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                activity.users = (ArrayList) result.getBundle().getSerializable("taskData");
                // buildRows runs before requestRefresh so the refresh works on rows built from the
                // new users.
                activity.buildRows();
                activity.requestRefresh();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
