/*
 * Opens AddTaskActivity for the single user bound to a friend row, launched from the adapter's
 * context. The bean travels as a one-element ArrayList under the parcelable list extra "dataBean".
 */
package com.briralia.user.adapter;

import android.content.Intent;
import android.view.View;

import com.briralia.user.ui.activity.task.AddTaskActivity;
import com.briralia.user.ui.activity.task.FriendListActivity;

import java.util.ArrayList;

class SendTaskClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    final FriendListActivity.ExtUserBean bean;

    SendTaskClickListener(FriendListAdapter friendListAdapter, FriendListActivity.ExtUserBean userBean) {
        this.adapter = friendListAdapter;
        this.bean = userBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.getContext(),AddTaskActivity.class);
        // Wrapping the lone bean in an ArrayList lets it go through putParcelableArrayListExtra,
        // which needs ExtUserBean to be Parcelable.
        ArrayList<FriendListActivity.ExtUserBean> temp =new ArrayList<>();
        temp.add(bean);
        intent.putParcelableArrayListExtra("dataBean",temp);
        adapter.getContext().startActivity(intent);
    }
}
