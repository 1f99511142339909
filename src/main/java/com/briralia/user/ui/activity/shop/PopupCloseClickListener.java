/*
 * Handles a close control in the payment popup by dismissing the popup at once, with no slide-down
 * animation.
 */
package com.briralia.user.ui.activity.shop;

import android.view.View;
import android.widget.PopupWindow;

class PopupCloseClickListener implements View.OnClickListener {
	final ComfirmOrderActivity activity;
	final PopupWindow popup;

	PopupCloseClickListener(ComfirmOrderActivity act, PopupWindow p) {
		activity = act;
		popup = p;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
