package com.briralia.user.weight;

/**
 * Told each time a WheelView's current item changes, by a drag, a fling or setCurrentItem.
 */
public interface OnWheelChangeListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
