/*
 * Completes the second update-menu item's tap. When the slide-down started by
 * UpdateMenuItem2Listener ends, it closes the popup and then reports through the owner's callback.
 */
package com.briralia.user.utils;

import android.view.animation.Animation;

class UpdateMenuItem2AnimationListener implements android.view.animation.Animation.AnimationListener {

	final UpdateMenuItem2Listener owner;

	UpdateMenuItem2AnimationListener(UpdateMenuItem2Listener listener) {
		owner = listener;
	}

	/**
	 * Dismisses first, then calls onMenu2Click only when a callback was given.
	 */
	public void onAnimationEnd(Animation animation) {
		// Reads the static field at animation end, so it closes whichever update menu is current
		// at that moment.
		DialogUtil.updateMenuPopup.dismiss();
		if (owner.callback != null)
			owner.callback.onMenu2Click();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
