package com.briralia.user.swipebackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity's swipe-back settings. Each setter returns the page, so settings chain.
 */
public class SwipePage {

	final Activity activity;
	boolean swipeBackEnable = true;
	/** Share of the page width, from the left, where a drag may start. */
	float edgePercent = 0.1f;
	/** Higher is more sensitive: a drag starts after touchSlop / sensitivity pixels. */
	float sensitivity = 1f;
	int scrimColor = 0x99000000;
	/** Share of the page width past which a release closes the page. */
	float closePercent = 0.5f;
	boolean swipeRelateEnable;
	/** How far left the page below starts when it follows this one. */
	int swipeRelateOffset;
	final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
	SwipeFrame frame;

	SwipePage(Activity activity) {
		this.activity = activity;
	}

	public SwipePage setSwipeBackEnable(boolean enable) {
		swipeBackEnable = enable;
		return this;
	}

	public SwipePage setSwipeEdgePercent(float percent) {
		edgePercent = percent;
		return this;
	}

	public SwipePage setSwipeSensitivity(float sensitivity) {
		this.sensitivity = sensitivity;
		return this;
	}

	public SwipePage setScrimColor(int color) {
		scrimColor = color;
		return this;
	}

	public SwipePage setClosePercent(float percent) {
		closePercent = percent;
		return this;
	}

	/** Whether the page below moves in from the left as this one slides out. */
	public SwipePage setSwipeRelateEnable(boolean enable) {
		swipeRelateEnable = enable;
		return this;
	}

	public SwipePage setSwipeRelateOffset(int offset) {
		swipeRelateOffset = offset;
		return this;
	}

	public SwipePage addListener(SwipeListener listener) {
		listeners.add(listener);
		return this;
	}

	void attach() {
		frame = new SwipeFrame(this);
		frame.attach();
	}

	/** The page has slid by px, a percent share of its width; tells the listeners and the page below. */
	void onMoved(float percent, int px) {
		for (SwipeListener listener : listeners) {
			listener.onScroll(percent, px);
		}
		SwipePage below = SwipeBackManager.getPageBelow(this);
		if (swipeRelateEnable && below != null && below.frame != null) {
			below.frame.setContentOffset(percent > 0 ? -swipeRelateOffset * (1 - percent) : 0);
		}
	}
}
