/*
 * Receives the task-detail load result for TaskDetailActivity; a success with a bundle is
 * forwarded as message 1 to the screen's refreshHandler, where TaskDetailHandler reads the task,
 * and any other outcome shows the result's error message as a toast.
 */
package com.briralia.user.ui.activity.task;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class TaskDetailCallback implements TaskCallBack<RetError>
{
    final TaskDetailActivity activity;

     TaskDetailCallback(TaskDetailActivity taskDetailActivity)
     {
         activity= taskDetailActivity;
     }

    @Override
    public void onResult(RetError result)
    {
        // NONE alone isn't enough: with no bundle there is no task to show, so the result's
        // message is toasted instead.
        if (result == RetError.NONE)
        {
            if (result.getBundle() == null)
            {
                ToastUtils.showShortToast(result.getErrorMessage());
            }
            else
            {
                // Goes through this screen's refreshHandler; what must stay 1 to match
                // TaskDetailHandler's case.
                Message message = activity.refreshHandler.obtainMessage();
                message.what = 1;
                message.setData(result.getBundle());
                message.sendToTarget();
            }
        }
        else
        {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
