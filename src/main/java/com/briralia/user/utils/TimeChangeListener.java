package com.briralia.user.utils;

import android.widget.TimePicker;

/**
 * Writes the picked time to values[1] as hour:mm:00, the hour not padded.
 */
final class TimeChangeListener implements TimePicker.OnTimeChangedListener {

	final String[] values;

	TimeChangeListener(String[] values) {
		this.values = values;
	}

	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		values[1] = hourOfDay + ":" + (minute < 10 ? "0" + minute : "" + minute) + ":00";
	}
}
