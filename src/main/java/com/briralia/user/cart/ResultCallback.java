package com.briralia.user.cart;

/**
 * Result of a choice popup. The sex menu reports through onSuccess; the task time picker reports
 * its value label and unit index through onTimeChosen.
 */
public interface ResultCallback {

	void onSuccess(String result);

	void onTimeChosen(String value, String type);
}
