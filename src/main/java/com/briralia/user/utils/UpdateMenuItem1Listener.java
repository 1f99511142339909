package com.briralia.user.utils;

import android.view.View;
import android.view.animation.Animation;

import com.briralia.user.cart.UpdateMenuCallback;

final class UpdateMenuItem1Listener implements android.view.View.OnClickListener {

	final UpdateMenuCallback callback;
	final View contentView;

	UpdateMenuItem1Listener(UpdateMenuCallback callback, View view) {
		this.callback = callback;
		contentView = view;
	}

	/**
	 * With a null callback the click does nothing and the menu stays open. Otherwise onMenu1Click runs
	 * after the slide-down.
	 */
	public void onClick(View v) {
		if (callback != null) {
			Animation animation = AnimationHelper.createSlideDownAnimation(new UpdateMenuItem1AnimationListener(this));
			contentView.startAnimation(animation);
		}
	}
}
