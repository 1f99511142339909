package com.briralia.user.utils;

import android.view.View;

import com.briralia.user.cart.ResultCallback;
import com.briralia.user.weight.WheelView;

final class TaskTimeConfirmListener implements android.view.View.OnClickListener {

	final WheelView unitWheel;
	final ResultCallback callback;
	final WheelView valueWheel;

	TaskTimeConfirmListener(ResultCallback resultcallback,
			WheelView valueWheel, WheelView unitWheel) {
		callback = resultcallback;
		this.valueWheel = valueWheel;
		this.unitWheel = unitWheel;
	}

	public void onClick(View v) {
		// With a null callback the popup stays open.
		if (callback != null) {
			// The result goes through onTimeChosen as a value label and a unit index. Every label
			// array holds "i+1" at index i, so minuteValues, the longest, gives index+1 for any
			// unit.
			callback.onTimeChosen(DialogUtil.minuteValues[valueWheel.getCurrentItem()],
					"" + unitWheel.getCurrentItem());
			DialogUtil.dismissPopupAnimated(DialogUtil.taskTimePopup);
		}
	}

}
