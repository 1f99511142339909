/*
 * Listens to the pay button's slide-down animation and dismisses the popup held by its
 * PayClickListener once the animation finishes, so the window closes after the slide.
 */
package com.briralia.user.ui.activity.shop;

import android.view.animation.Animation;

class PayDismissListener implements Animation.AnimationListener {
	final PayClickListener parent;

	PayDismissListener(PayClickListener l) {
		parent = l;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		parent.popup.dismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
