/*
 * Receives the friend-list load result for FriendListActivity; a success with a bundle is handed
 * on as a message to the screen's refreshHandler, and every other outcome ends as a toast of the
 * result's error message.
 */
package com.briralia.user.ui.activity.task;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class FriendListCallback implements TaskCallBack<RetError>
{
    final FriendListActivity activity;

    FriendListCallback(FriendListActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onResult(RetError result)
    {
        // Stopped before any branch, so the spinner also stops on an error or on a success that
        // brought no bundle.
        activity.refreshLayout.setRefreshing(false);
        if (result == RetError.NONE)
        {
            if (result.getBundle() == null)
            {
                ToastUtils.showShortToast(result.getErrorMessage());
            }
            else
            {
                // Goes through this screen's refreshHandler; what must stay 1 to match
                // FriendListHandler.
                Message message = activity.refreshHandler.obtainMessage();
                message.setData(result.getBundle());
                message.what = 1;
                message.sendToTarget();
            }
        }
        else
        {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
