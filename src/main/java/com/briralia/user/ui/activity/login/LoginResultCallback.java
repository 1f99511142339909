/*
 * Finishes a login once LoginTask returns. On success it takes the UserBean from the result
 * bundle's "taskData", records its id and name in the SessionStore singleton, starts Baidu push
 * work, and returns RESULT_OK with the original "dataBean" source before leaving through
 * exitActivity. Errors and a success without a bundle only show the error message.
 */
package com.briralia.user.ui.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.baidu.android.pushservice.PushManager;
import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.UserBean;

class LoginResultCallback implements TaskCallBack<RetError> {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RetError result) {
        if (result == RetError.NONE) {
            if (result.getBundle() == null) {
                ToastUtils.showShortToast(result.getErrorMessage());
            } else {
                UserBean userBean = (UserBean) result.getBundle().getSerializable("taskData");
                // The session is set before the result is delivered, so the caller sees a
                // logged-in user when it handles RESULT_OK.
                SessionStore.getInstance().loginUser(userBean.getUser_id());
                SessionStore.getInstance().setUsername(userBean.getUser_name());
                PushManager.startWork(activity.getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");

                Intent intent = new Intent();
                intent.putExtra("dataBean", activity.source);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.exitActivity();
            }
        } else {
            ToastUtils.showShortToast(result.getErrorMessage());
        }
    }
}
