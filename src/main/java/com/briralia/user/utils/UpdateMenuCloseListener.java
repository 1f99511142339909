/*
 * Slides down and dismisses the current update menu when its backdrop is tapped, reporting
 * nothing.
 */
package com.briralia.user.utils;

import android.view.View;

final class UpdateMenuCloseListener implements android.view.View.OnClickListener {

	UpdateMenuCloseListener() {
	}

	public void onClick(View v) {
		DialogUtil.dismissPopupAnimated(DialogUtil.updateMenuPopup);
	}
}
