package com.briralia.user.weight.adapter;

import android.content.Context;
import android.util.TypedValue;

/**
 * Items of a WheelView, shown as their text at the adapter's text size.
 */
public class WheelAdapter<T> {

	/** Item text size in sp. */
	private static final float TEXT_SIZE = 18;

	private final T[] items;
	private final float textSize;

	public WheelAdapter(Context context, T[] items) {
		this.items = items;
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE, context.getResources().getDisplayMetrics());
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItemText(int index) {
		return String.valueOf(items[index]);
	}

	/** Text size in pixels. */
	public float getTextSize() {
		return textSize;
	}
}
