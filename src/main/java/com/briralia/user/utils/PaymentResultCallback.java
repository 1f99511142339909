/*
 * Handles the PayTask result. On RetError.NONE with a bundle, it opens PaymentActivity with the
 * bundle's "taskData" string; any other outcome shows the result's error message as a short toast.
 */
package com.briralia.user.utils;

import android.app.Activity;
import android.content.Intent;

import com.pingplusplus.android.PaymentActivity;
import com.briralia.user.enums.RetError;
import com.briralia.user.task.TaskCallBack;

final class PaymentResultCallback implements TaskCallBack<RetError> {

	final Activity activity;

	PaymentResultCallback(Activity act) {
		activity = act;
	}

	@Override
	public void onResult(RetError result) {
		if (result == RetError.NONE) {
			// A NONE result without a bundle has no charge to pass on, so only its message is
			// shown.
			if (result.getBundle() == null)
				ToastUtils.showShortToast(result.getErrorMessage());
			else {
				String charge = result.getBundle().getString("taskData");
				Intent intent = new Intent(activity, PaymentActivity.class);
				intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
				// The payment outcome returns to this activity's onActivityResult with request
				// code 51.
				activity.startActivityForResult(intent, 51);
			}
		} else {
			ToastUtils.showShortToast(result.getErrorMessage());
		}
	}
}
