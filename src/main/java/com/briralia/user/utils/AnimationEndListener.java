package com.briralia.user.utils;

import android.view.View;

/**
 * Told when a StretchAnimation has finished on a view.
 */
public interface AnimationEndListener {

	void animationEnd(View view);
}
