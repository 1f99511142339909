/*
 * Click listener that closes the password change screen by calling the activity's exitActivity.
 */
package com.briralia.user.ui.activity.mine;

import android.view.View;

//返回上一页按钮的事件
class ChangePwdBackListener implements View.OnClickListener {
    final ChangePwdActivity activity;

    ChangePwdBackListener(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitActivity();
    }
}
