/*
 * Handles the send-code result for registration by confirming with a toast and saving the returned
 * code in expectedCode.
 */
package com.briralia.user.ui.activity.register;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.UserBean;

class RegisterVcodeCallback implements TaskCallBack<RetError> {
	
	final RegisterActivity activity;
	
	RegisterVcodeCallback(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(RetError result) {
		if (result == RetError.NONE) {
			if(result.getBundle() == null) {
				ToastUtils.showShortToast(result.getErrorMessage());
			} else {
				ToastUtils.showShortToast("验证码已发往您的手机，请注意查收");
				// The bundle's taskData entry is cast to UserBean, so the task must store that
				// type under this key.
				UserBean bean = (UserBean) result.getBundle().getSerializable("taskData");
				activity.expectedCode = bean.getCode();
			}
		} else {
			ToastUtils.showShortToast(result.getErrorMessage());
		}
	}
}
