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
	public void onTimeChosen(String interval, String type) {
		// Picker results arrive here: the interval and the repeat code.
		activity.applyRepeat(interval, type);
		activity.repeatInterval = interval;
		activity.repeatType = type;
	}
}
