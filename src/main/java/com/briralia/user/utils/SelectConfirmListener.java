/*
 * Reads the two-slot array that DateChangeListener writes at index 0 and TimeChangeListener writes
 * at index 1, so it must be given the same array they hold; a time picked as 9:05 ends the
 * reported text in "9:05:00".
 */
package com.briralia.user.utils;

import android.view.View;

import com.briralia.user.cart.TextCallback;

/**
 * Reports the picked "date time" text, values[0] + " " + values[1], then slides the calendar down.
 */
final class SelectConfirmListener implements android.view.View.OnClickListener {

	final TextCallback callback;
	final String[] values;
	final View contentView;

	SelectConfirmListener(TextCallback callback, String[] values, View view) {
		this.callback = callback;
		this.values = values;
		contentView = view;
	}

	public void onClick(View v) {
		callback.onResult(values[0] + " " + values[1]);
		// DialogUtil.calendarPopup is read at tap time, not when this listener is built.
		contentView.startAnimation(AnimationHelper.createSlideDownAnimation(new PopupDismissAnimationListener(
				DialogUtil.calendarPopup)));
	}
}
