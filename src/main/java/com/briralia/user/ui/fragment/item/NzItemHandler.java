/*
 * Handles message code 1 for NzItemFragment: it swaps in the "taskData" list from the message
 * bundle and gives that list to the adapter. Any other code is ignored.
 */
package com.briralia.user.ui.fragment.item;

import android.os.Handler;
import android.os.Message;

class NzItemHandler extends Handler
{

    final NzItemFragment fragment;

    NzItemHandler(NzItemFragment f) {fragment = f;}

    @Override
    public void handleMessage(final Message msg)
    {
        switch (msg.what)
        {
            case 1:
                // Empties the old list before the field is pointed at the new list from the
                // bundle.
                fragment.tasks.clear();
                fragment.tasks = msg.getData().getParcelableArrayList("taskData");
                fragment.taskAdapter.setItems(fragment.tasks);
                break;
        }
    }

}
