package com.briralia.user.utils;

import android.view.animation.Animation;

class UpdateMenuItem1AnimationListener implements android.view.animation.Animation.AnimationListener {

	final UpdateMenuItem1Listener owner;

	UpdateMenuItem1AnimationListener(UpdateMenuItem1Listener listener) {
		owner = listener;
	}

	/**
	 * Dismisses the current update popup before onMenu1Click. The callback is non-null because the
	 * click listener checked it.
	 */
	public void onAnimationEnd(Animation animation) {
		DialogUtil.updateMenuPopup.dismiss();
		owner.callback.onMenu1Click();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
