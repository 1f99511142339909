/*
 * On tap, fades out the sex popup and reports "1" through onSuccess; with a null callback the tap
 * has no effect.
 */
package com.briralia.user.utils;

import android.view.View;

import com.briralia.user.cart.ResultCallback;

final class MaleClickListener implements android.view.View.OnClickListener {

	final ResultCallback callback;

	MaleClickListener(ResultCallback resultcallback) {
		callback = resultcallback;
	}

	public void onClick(View v) {
		if (callback != null) {
			DialogUtil.dismissPopupFade(DialogUtil.sexPopup);
			callback.onSuccess("1");
		}
	}



}
