package com.briralia.user.utils;

import android.view.View;

/**
 * Cancel or a tap on the backdrop slides the calendar down without calling the callback.
 */
final class DismissClickListener implements android.view.View.OnClickListener {

	DismissClickListener() {
	}

	public void onClick(View v) {
		DialogUtil.dismissPopupAnimated(DialogUtil.calendarPopup);
	}
}
