/*
 * Puts the sex picked in the menu into UpdateInfoActivity's sexView as text from toSexText; the
 * time callback is left empty.
 */
package com.briralia.user.ui.activity.mine;

import com.briralia.user.cart.ResultCallback;

class SexMenuCallback implements ResultCallback {
	
	final UpdateInfoActivity activity;
	
	SexMenuCallback(UpdateInfoActivity activity) {
		this.activity = activity;
	}
	
	//设置性别
	@Override
	public void onSuccess(String sex) {
		activity.sexView.setText(activity.toSexText(sex));
	}
	
	@Override
	public void onTimeChosen(String value, String type) {
		
	}
}
