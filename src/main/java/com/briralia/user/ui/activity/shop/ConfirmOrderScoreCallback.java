package com.briralia.user.ui.activity.shop;

import android.os.Message;

import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.utils.ToastUtils;

class ConfirmOrderScoreCallback implements TaskCallBack<RetError> {
	final ComfirmOrderActivity activity;

	ConfirmOrderScoreCallback(ComfirmOrderActivity act) {
		activity = act;
	}

	@Override
	public void onResult(RetError result) {
		// Only a NONE result carrying a bundle goes to the activity's handler; every other
		// case just shows the result's message.
		if (result == RetError.NONE) {
			if (result.getBundle() == null) {
				ToastUtils.showShortToast(result.getErrorMessage());
			} else {
				Message msg = activity.handler.obtainMessage();
				msg.setData(result.getBundle());
				msg.sendToTarget();
			}
		} else {
			ToastUtils.showShortToast(result.getErrorMessage());
		}
	}
}
