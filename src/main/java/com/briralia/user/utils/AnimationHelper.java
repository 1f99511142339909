package com.briralia.user.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Enter and exit animations for popup content.
 */
public class AnimationHelper {

	private static final int DURATION = 300;

	/** Slides the view up from below its own bottom edge into place. */
	public static Animation createSlideUpAnimation() {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(DURATION);
		return animation;
	}

	/** Slides the view down out of sight and keeps it there; the listener hears the end. */
	public static Animation createSlideDownAnimation(Animation.AnimationListener listener) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		animation.setDuration(DURATION);
		animation.setFillAfter(true);
		animation.setAnimationListener(listener);
		return animation;
	}

	/** Fades in or out; the listener may be null. A fade-out keeps the view hidden. */
	public static Animation createFadeAnimation(boolean fadeIn, Animation.AnimationListener listener) {
		Animation animation = fadeIn ? new AlphaAnimation(0, 1) : new AlphaAnimation(1, 0);
		animation.setDuration(DURATION);
		animation.setFillAfter(!fadeIn);
		animation.setAnimationListener(listener);
		return animation;
	}
}
