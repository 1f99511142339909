package com.briralia.user.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Stretches a view's height (vertical) or width (horizontal) between two sizes. The view is taken
 * to stand at toSize at first; each startAnimation goes to the other size, so one instance opens
 * and closes the same view in turn.
 */
public class StretchAnimation {

	public enum TYPE {
		horizontal, vertical
	}

	private final int fromSize;
	private final int toSize;
	private final TYPE type;
	private int duration;
	private Interpolator interpolator;
	private AnimationEndListener endListener;
	private boolean atToSize = true;
	private ValueAnimator animator;

	public StretchAnimation(int fromSize, int toSize, TYPE type, int duration) {
		this.fromSize = fromSize;
		this.toSize = toSize;
		this.type = type;
		this.duration = duration;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setAnimationEndListener(AnimationEndListener listener) {
		endListener = listener;
	}

	public void startAnimation(View view) {
		if (animator != null) {
			animator.cancel();
		}
		animator = atToSize ? ValueAnimator.ofInt(toSize, fromSize) : ValueAnimator.ofInt(fromSize, toSize);
		atToSize = !atToSize;
		animator.setDuration(duration);
		if (interpolator != null) {
			animator.setInterpolator(interpolator);
		}
		StretchListener listener = new StretchListener(view);
		animator.addUpdateListener(listener);
		animator.addListener(listener);
		animator.start();
	}

	/**
	 * Applies each animated size to the view and reports the end.
	 */
	private final class StretchListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
		final View view;

		StretchListener(View view) {
			this.view = view;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			int size = (Integer) animation.getAnimatedValue();
			if (type == TYPE.vertical) {
				view.getLayoutParams().height = size;
			} else {
				view.getLayoutParams().width = size;
			}
			view.requestLayout();
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			if (endListener != null) {
				endListener.animationEnd(view);
			}
		}
	}
}
