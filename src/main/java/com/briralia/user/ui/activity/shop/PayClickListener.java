/*
 * Handles the pay button in the payment popup: it starts payment on ComfirmOrderActivity, then
 * slides the popup's view down, and PayDismissListener closes the popup when that slide ends.
 */
package com.briralia.user.ui.activity.shop;

import android.view.View;
import android.widget.PopupWindow;

import com.briralia.user.utils.AnimationHelper;

class PayClickListener implements View.OnClickListener {
	final ComfirmOrderActivity activity;
	final View view;
	final PopupWindow popup;

	PayClickListener(ComfirmOrderActivity act, View v, PopupWindow p) {
		activity = act;
		view = v;
		popup = p;
	}

	@Override
	public void onClick(View v) {
		activity.startPayment();
		view.startAnimation(AnimationHelper.createSlideDownAnimation(new PayDismissListener(
				this)));
	}
}
