/*
 * Click listener that starts ChangePwdActivity from the personal info screen, which is not
 * finished here and so stays underneath it.
 */
package com.briralia.user.ui.activity.mine;

import android.content.Intent;
import android.view.View;

class OpenChangePwdListener implements View.OnClickListener {
    final UpdatePersonInfoActivity activity;

    OpenChangePwdListener(UpdatePersonInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        //点击后跳转修改密码页
        Intent intent = new Intent(activity, ChangePwdActivity.class);
        activity.startActivity(intent);
    }
}
