/*
 * Listens to the slide-down started by WeChatPayClickListener and dismisses that listener's popup
 * once the animation ends, so the window stays visible until the slide completes.
 */
package com.briralia.user.ui.activity.shop;

import android.view.animation.Animation;

class WeChatPayDismissListener implements Animation.AnimationListener {
	final WeChatPayClickListener parent;

	WeChatPayDismissListener(WeChatPayClickListener l) {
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
