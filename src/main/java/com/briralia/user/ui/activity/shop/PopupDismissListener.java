/*
 * Listens for a PopupWindow being dismissed, and its callback does nothing when the popup closes.
 */
package com.briralia.user.ui.activity.shop;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final ComfirmOrderActivity activity;

	PopupDismissListener(ComfirmOrderActivity act) {
		activity = act;
	}

	@Override
	public void onDismiss() {
	}
}
