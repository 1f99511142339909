/*
 * Applies task-detail messages on TaskDetailActivity's refreshHandler: message 1 stores the
 * TaskBean found under "taskData" as the screen's task and rebinds the views.
 */
package com.briralia.user.ui.activity.task;

import android.os.Handler;
import android.os.Message;

import com.briralia.user.wapi.bean.TaskBean;

class TaskDetailHandler extends Handler
{
    final TaskDetailActivity activity;

    TaskDetailHandler(TaskDetailActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                // The task is set before bindData so the binding sees the new value.
                activity.task = (TaskBean) msg.getData().getSerializable("taskData");
                activity.bindData();
                break;
            default:
                break;
        }
    }
}
