/*
 * Receives the time picked in AddTaskActivity's calendar dialog: when DateUtils.minutesSince
 * returns less than 2, the time is refused with a toast, and otherwise it is shown in
 * remindTimeView.
 */
package com.briralia.user.ui.activity.task;

import android.util.Log;

import com.briralia.user.cart.TextCallback;
import com.briralia.user.utils.DateUtils;
import com.briralia.user.utils.ToastUtils;

class ReminderTimeCallback implements TextCallback {
	final AddTaskActivity activity;

	ReminderTimeCallback(AddTaskActivity act) {
		activity = act;
	}

	@Override
	public void onResult(String text) {
		// 提醒时间距当前时间不足2分钟时给出提示
		int dff = DateUtils.getInstance().minutesSince(text);
		Log.e("msg", dff + "");
		if (dff < 2) {
			ToastUtils.showShortToast("提醒时间最少要大于当前时间2分钟");
		} else {
			// Drops the last three characters, such as a trailing ":00".
			activity.remindTimeView.setText(text
					.substring(0, text.length() - 3));
		}
	}
}
