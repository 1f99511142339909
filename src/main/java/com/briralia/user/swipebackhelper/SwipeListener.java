package com.briralia.user.swipebackhelper;

/**
 * Told about a page's swipe-back gesture.
 */
public interface SwipeListener {

	/** The page has moved; percent is the moved share of its width, px the moved pixels. */
	void onScroll(float percent, int px);

	/** A touch has come down in the edge zone of an enabled page. */
	void onEdgeTouch();

	/** A release past the close percent: the page slides out and its activity finishes. */
	void onScrollToClose();
}
