/*
 * Turns the reply to an add-task request into feedback on AddTaskActivity: a toast in every case,
 * and on success the screen is also closed.
 */
package com.briralia.user.ui.activity.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class AddTaskCallback implements TaskCallBack<RetError>
{
    final AddTaskActivity activity;

    AddTaskCallback(AddTaskActivity addTaskActivity)
    {
        activity=addTaskActivity;
    }

    @Override
    public void onResult(RetError result)
    {
        // Success needs both NONE and a bundle; NONE without one still toasts the result's message
        // and keeps the screen open.
        if (result == RetError.NONE)
        {
            if (result.getBundle() == null)
            {
                ToastUtils.showShortToast(result.getErrorMessage());
            }
            else
            {
                ToastUtils.showShortToast("添加成功！");
                activity.exitActivity();
            }
        }
        else
        {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
