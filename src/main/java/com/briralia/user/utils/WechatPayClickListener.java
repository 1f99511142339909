/*
 * Shows a fixed toast and slides the pay-type popup away. No payment task is started from this
 * button.
 */
package com.briralia.user.utils;

import android.view.View;

final class WechatPayClickListener implements android.view.View.OnClickListener {

	WechatPayClickListener() {
	}

	public void onClick(View v) {
		ToastUtils.showShortToast("微信支付");
		DialogUtil.dismissPopupAnimated(DialogUtil.payTypePopup);
	}
}
