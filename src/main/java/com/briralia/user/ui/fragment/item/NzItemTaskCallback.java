/*
 * Receives the result of a task load for NzItemFragment and always stops the refresh spinner
 * first. A NONE result with a bundle is passed to the fragment's handler as message 1. A NONE
 * result without a bundle shows the message and empties the list. Any other result shows the error
 * and leaves the current list as it is.
 */
package com.briralia.user.ui.fragment.item;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class NzItemTaskCallback implements TaskCallBack<RetError>
{
    final NzItemFragment nzFragment;

    NzItemTaskCallback(NzItemFragment fragment)
    {
        this.nzFragment = fragment;
    }

    @Override
    public void onResult(RetError result)
    {
        nzFragment.swipeRefresh.setRefreshing(false);
        if (result == RetError.NONE)
        {
            if (result.getBundle() == null)
            {
                ToastUtils.showShortToast(result.getErrorMessage());
                nzFragment.tasks.clear();
                nzFragment.taskAdapter.setItems(nzFragment.tasks);
            }
            else
            {
                // obtainMessage sets the handler as target, so sendToTarget delivers to
                // NzItemHandler, whose case 1 matches what = 1 below.
                final Message message = nzFragment.handler.obtainMessage();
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
