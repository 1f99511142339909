/*
 * Dismisses the given popup when its fade-out animation ends, so the content finishes fading
 * before the window closes.
 */
package com.briralia.user.utils;

import android.view.animation.Animation;
import android.widget.PopupWindow;

final class PopupFadeDismissListener implements android.view.animation.Animation.AnimationListener {

	final PopupWindow window;

	PopupFadeDismissListener(PopupWindow popupwindow) {
		window = popupwindow;
	}

	public void onAnimationEnd(Animation animation) {
		window.dismiss();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
