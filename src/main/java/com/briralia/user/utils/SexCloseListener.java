/*
 * Fades out and dismisses the current sex popup when its backdrop is tapped.
 */
package com.briralia.user.utils;

import android.view.View;

final class SexCloseListener implements android.view.View.OnClickListener {

	SexCloseListener() {
	}

	public void onClick(View v) {
		DialogUtil.dismissPopupFade(DialogUtil.sexPopup);
	}
}
