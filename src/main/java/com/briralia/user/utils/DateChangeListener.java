package com.briralia.user.utils;

import android.widget.DatePicker;

/**
 * Writes the picked date to values[0] as year-MM-day, the month zero-padded, the day not, as
 * DialogUtil.showCalendar builds the default.
 */
final class DateChangeListener implements DatePicker.OnDateChangedListener {

	final String[] values;

	DateChangeListener(String[] values) {
		this.values = values;
	}

	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		int month = monthOfYear + 1;
		values[0] = year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + dayOfMonth;
	}
}
