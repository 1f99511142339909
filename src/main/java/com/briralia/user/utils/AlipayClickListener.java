/*
 * Starts a payment task for the stored activity and ChargeBean when the Alipay button is tapped,
 * then slides the pay-type popup away.
 */
package com.briralia.user.utils;

import android.app.Activity;
import android.view.View;

import com.briralia.user.wapi.bean.ChargeBean;

final class AlipayClickListener implements android.view.View.OnClickListener {

	final ChargeBean bean;
	final Activity activity;

	AlipayClickListener(Activity act, ChargeBean payBean) {
		activity = act;
		bean = payBean;
	}

	public void onClick(View v) {
		DialogUtil.startPaymentTask(activity, bean);
		DialogUtil.dismissPopupAnimated(DialogUtil.payTypePopup);
	}
}
