/*
 * Click listener that starts UpdateInfoActivity without extras. That screen then finds no
 * "dataBean" and loads the profile itself through refreshView.
 */
package com.briralia.user.ui.activity.mine;

import android.content.Intent;
import android.view.View;

class OpenUpdateInfoListener implements View.OnClickListener {
    final UpdatePersonInfoActivity activity;

    OpenUpdateInfoListener(UpdatePersonInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        //点击后跳转编辑信息页
        Intent intent = new Intent(activity, UpdateInfoActivity.class);
        activity.startActivity(intent);
    }
}
