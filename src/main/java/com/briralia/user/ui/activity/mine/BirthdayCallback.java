/*
 * Writes the calendar's chosen "date time" text into UpdateInfoActivity's birthdayView, dropping
 * the time part.
 */
package com.briralia.user.ui.activity.mine;

import com.briralia.user.cart.TextCallback;

class BirthdayCallback implements TextCallback {
	
	final UpdateInfoActivity activity;
	
	BirthdayCallback(UpdateInfoActivity activity) {
		this.activity = activity;
	}
	
	// keep only the part before the first space
	@Override
	public void onResult(String shortTime) {
		// The text must contain a space; with none, indexOf gives -1 and substring throws.
		activity.birthdayView.setText(shortTime.substring(0, shortTime.indexOf(" ")));
	}
}
