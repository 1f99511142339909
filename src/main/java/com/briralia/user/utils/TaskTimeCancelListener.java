/*
 * On cancel, slides down and dismisses the task-time popup, but only when a callback was given;
 * nothing is reported to it.
 */
package com.briralia.user.utils;

import android.view.View;

import com.briralia.user.cart.ResultCallback;

final class TaskTimeCancelListener implements android.view.View.OnClickListener {

	final ResultCallback callback;

	TaskTimeCancelListener(ResultCallback resultcallback) {
		callback = resultcallback;
	}

	public void onClick(View v) {
		if (callback != null) {
			DialogUtil.dismissPopupAnimated(DialogUtil.taskTimePopup);
		}
	}
}
