/*
 * Swaps the task-time value wheel's labels when the unit wheel changes. It stores the new adapter
 * in DialogUtil.valueAdapter, which is kept for later calls.
 */
package com.briralia.user.utils;

import android.app.Activity;

import com.briralia.user.weight.OnWheelChangeListener;
import com.briralia.user.weight.WheelView;
import com.briralia.user.weight.adapter.WheelAdapter;

final class WheelUnitChangeListener implements OnWheelChangeListener {

	final WheelView wheel;
	final Activity activity;
	WheelUnitChangeListener(Activity act, WheelView wheelView) {
		activity = act;
		wheel = wheelView;
	}

		@Override
		public void onChanged(WheelView unitWheel, int oldValue,
				int newValue) {
			// newValue is an index into unitNames. Index 0 falls to default and keeps the current
			// value adapter, which is then rebound.
			switch (newValue) {
			case 1:
				DialogUtil.valueAdapter = new WheelAdapter<String>(activity,
						DialogUtil.minuteValues);
				break;
			case 2:
				DialogUtil.valueAdapter = new WheelAdapter<String>(activity,
						DialogUtil.hourValues);
				break;
			case 3:
				DialogUtil.valueAdapter = new WheelAdapter<String>(activity,
						DialogUtil.dayValues);
				break;
			case 4:
				DialogUtil.valueAdapter = new WheelAdapter<String>(activity,
						DialogUtil.weekValues);
				break;
			default:
				break;
			}
			// This runs for every unit, e.g. index 2 rebinds the wheel to the 23 hour labels.
			wheel.setViewAdapter(DialogUtil.valueAdapter);
			// Moving back to the first item keeps an earlier position, such as 40 of the 57 minute
			// labels, from staying on a shorter list.
			wheel.setCurrentItem(0);
		}
}
