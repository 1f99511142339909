package com.briralia.user.ui.activity.mine;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

import java.util.ArrayList;

class GoldDetailCallback implements TaskCallBack<RetError> {
    final GoldDetailActivity activity;

    GoldDetailCallback(GoldDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError error) {
        // The refresh spinner stops on every outcome.
        activity.setRefreshing(false);
        if(error == RetError.NONE) {
            if(error.getBundle() != null) {
                // The data is applied here directly rather than through a handler. goldList is set
                // before the rows are built and the table refreshed.
                activity.goldList = (ArrayList) error.getBundle().getSerializable("taskData");
                activity.buildRows();
                activity.requestRefresh();
            } else {
                ToastUtils.showShortToast(error.getErrorMessage());
            }
        } else {
            ToastUtils.showShortToast(error.getErrorMessage());
        }
    }
}
