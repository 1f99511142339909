/*
 * On tap, fades out the sex popup and reports "2" through onSuccess; a null callback makes the tap
 * do nothing and the popup stays.
 */
package com.briralia.user.utils;

import android.view.View;

import com.briralia.user.cart.ResultCallback;

final class FemaleClickListener implements android.view.View.OnClickListener {

	final ResultCallback callback;

	FemaleClickListener(ResultCallback resultcallback) {
		callback = resultcallback;
	}

	public void onClick(View v) {
		if (callback != null) {
			DialogUtil.dismissPopupFade(DialogUtil.sexPopup);
			callback.onSuccess("2");
		}
	}
}
