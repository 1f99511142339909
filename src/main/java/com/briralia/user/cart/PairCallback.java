package com.briralia.user.cart;

/**
 * Receives two strings at once, such as a cart record id and its new quantity.
 */
public interface PairCallback {

	void onComplete(String first, String second);
}
