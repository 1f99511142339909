/*
 * Slides down and dismisses the current update menu when cancel is tapped, reporting nothing.
 */
package com.briralia.user.utils;

import android.view.View;

final class UpdateMenuCancelListener implements android.view.View.OnClickListener {

	UpdateMenuCancelListener() {
	}

	public void onClick(View v) {
		DialogUtil.dismissPopupAnimated(DialogUtil.updateMenuPopup);
	}
}
