package com.briralia.user.cart;

/**
 * Two-item menu result: onStart for the first item, onFinish for the second.
 */
public interface LifecycleCallback {

	void onStart();

	void onFinish();
}
