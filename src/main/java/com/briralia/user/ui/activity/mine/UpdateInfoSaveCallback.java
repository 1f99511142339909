/*
 * Receives the result of the profile upload. Only NONE with a bundle counts as success: it shows a
 * toast, sets the session's change-image flag and finishes the activity. Anything else shows the
 * error and keeps the screen open.
 */
package com.briralia.user.ui.activity.mine;

import com.briralia.user.enums.RetError;
import com.briralia.user.session.SessionStore;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class UpdateInfoSaveCallback implements TaskCallBack<RetError> {
    final UpdateInfoActivity activity;
    UpdateInfoSaveCallback(UpdateInfoActivity activity) { this.activity = activity; }

    @Override
    public void onResult(RetError error) {
        if(error == RetError.NONE) {
            if(error.getBundle() != null) {
                ToastUtils.showShortToast("修改成功");
                SessionStore.setChangeImage(true);
                activity.finish();
            } else {
                ToastUtils.showShortToast(error.getErrorMessage());
            }
        } else {
            ToastUtils.showShortToast(error.getErrorMessage());
        }
    }
}
