package com.briralia.user.ui.activity.task;

import com.briralia.user.cart.ResultCallback;

class RepeatCallback implements ResultCallback {
	final AddTaskActivity activity;

	RepeatCallback(AddTaskActivity act) {
		activity = act;
	}

	@Override
	public void onSuccess(String text) {

	}

	@Override
	public void onTimeChosen(String notification, String type) {
		// Picker results arrive here: notification is the interval, type the repeat code.
		activity.applyRepeat(notification, type);
		activity.repeatInterval = notification;
		activity.repeatType = type;
	}
}
