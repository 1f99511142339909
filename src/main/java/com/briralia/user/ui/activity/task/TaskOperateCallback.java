/*
 * Reports the outcome of an operation on the task in TaskDetailActivity: success with a bundle
 * toasts a success message and closes the screen, anything else toasts the result's error message.
 */
package com.briralia.user.ui.activity.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class TaskOperateCallback implements TaskCallBack<RetError>
{
    final TaskDetailActivity activity;

    TaskOperateCallback(TaskDetailActivity taskDetailActivity)
    {
        activity=taskDetailActivity;
    }

    @Override
    public void onResult(RetError result)
    {
        if (result == RetError.NONE)
        {
            // The bundle's content is never read; its presence alone marks success.
            if (result.getBundle() == null)
            {
                ToastUtils.showShortToast(result.getErrorMessage());
            }
            else
            {
                ToastUtils.showShortToast("操作成功");
                activity.exitActivity();
            }
        }
        else
        {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
