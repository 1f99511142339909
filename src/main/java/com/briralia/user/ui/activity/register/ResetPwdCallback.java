/*
 * Handles the reset task result. When the result is NONE and carries a bundle, it shows a toast,
 * opens the login screen and closes the reset screen; otherwise it shows the result's message.
 */
package com.briralia.user.ui.activity.register;

import android.content.Intent;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.ui.activity.login.LoginActivity;
import com.briralia.user.utils.ToastUtils;

class ResetPwdCallback implements TaskCallBack<RetError> {
	
	final ForgetPwdActivity activity;
	
	ResetPwdCallback(ForgetPwdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(RetError result) {
		if (result == RetError.NONE) {
			// A NONE result without a bundle is reported through its message like any error.
			if(result.getBundle() == null) {
				ToastUtils.showShortToast(result.getErrorMessage());
			} else {
				ToastUtils.showShortToast("修改成功！");
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.exitActivity();
			}
		} else {
			ToastUtils.showShortToast(result.getErrorMessage());
		}
	}
}
