/*
 * Slides down and dismisses the current pay-type popup when its backdrop is tapped.
 */
package com.briralia.user.utils;

import android.view.View;

final class PayTypeCloseListener implements android.view.View.OnClickListener {

	PayTypeCloseListener() {
	}

	public void onClick(View v) {
		DialogUtil.dismissPopupAnimated(DialogUtil.payTypePopup);
	}
}
