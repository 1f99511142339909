/*
 * Click listener that forwards a save click to ChangePwdActivity.submit; the listener keeps no
 * state of its own.
 */
package com.briralia.user.ui.activity.mine;

import android.view.View;

class ChangePwdSaveListener implements View.OnClickListener {
    final ChangePwdActivity activity;

    ChangePwdSaveListener(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //提交修改密码
        activity.submit();
    }
}
