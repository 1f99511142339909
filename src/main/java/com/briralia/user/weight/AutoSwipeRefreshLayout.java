package com.briralia.user.weight;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * A SwipeRefreshLayout that can start a refresh from code, as a pull does.
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

	private OnRefreshListener refreshListener;

	public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnRefreshListener(OnRefreshListener listener) {
		super.setOnRefreshListener(listener);
		refreshListener = listener;
	}

	/**
	 * Shows the spinner and calls the registered listener's onRefresh, which setRefreshing(true)
	 * alone does not.
	 */
	public void autoRefresh() {
		setRefreshing(true);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}
}
