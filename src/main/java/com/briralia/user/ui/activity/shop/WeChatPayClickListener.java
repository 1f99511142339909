/*
 * Handles a second pay button: it only shows a short toast and does not call startPayment, then
 * slides the view down so WeChatPayDismissListener can dismiss the popup afterwards.
 */
package com.briralia.user.ui.activity.shop;

import android.view.View;
import android.widget.PopupWindow;

import com.briralia.user.utils.AnimationHelper;
import com.briralia.user.utils.ToastUtils;

class WeChatPayClickListener implements View.OnClickListener {
	final ComfirmOrderActivity activity;
	final View view;
	final PopupWindow popup;

	WeChatPayClickListener(ComfirmOrderActivity act, View v, PopupWindow p) {
		activity = act;
		view = v;
		popup = p;
	}

	@Override
	public void onClick(View v) {
		ToastUtils.showShortToast("微信支付");
		view.startAnimation(AnimationHelper
				.createSlideDownAnimation(new WeChatPayDismissListener(this)));
	}
}
