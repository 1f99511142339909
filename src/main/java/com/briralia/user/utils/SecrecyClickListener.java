/*
 * On tap, fades out the sex popup and reports "0" through onSuccess; with a null callback nothing
 * happens and the popup stays.
 */
package com.briralia.user.utils;

import android.view.View;

import com.briralia.user.cart.ResultCallback;

final class SecrecyClickListener implements android.view.View.OnClickListener {

	final ResultCallback callback;

	SecrecyClickListener(ResultCallback resultcallback) {
		callback = resultcallback;
	}

	public void onClick(View v) {
		if (callback != null) {
			DialogUtil.dismissPopupFade(DialogUtil.sexPopup);
			callback.onSuccess("0");
		}
	}

}
