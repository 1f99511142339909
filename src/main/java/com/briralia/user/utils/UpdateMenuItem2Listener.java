/*
 * Handles taps on the second update-menu item by sliding its content view down and leaving the
 * dismissal and onMenu2Click to UpdateMenuItem2AnimationListener.
 */
package com.briralia.user.utils;

import android.view.View;
import android.view.animation.Animation;

import com.briralia.user.cart.UpdateMenuCallback;

final class UpdateMenuItem2Listener implements android.view.View.OnClickListener {

	final View contentView;
	final UpdateMenuCallback callback;

	UpdateMenuItem2Listener(View view, UpdateMenuCallback callback) {
		contentView = view;
		this.callback = callback;
	}

	/**
	 * Unlike the first item's listener, this one animates and closes the menu even when callback
	 * is null.
	 */
	public void onClick(View v) {
		Animation animation = AnimationHelper.createSlideDownAnimation(new UpdateMenuItem2AnimationListener(this));
		contentView.startAnimation(animation);
	}
}
