package com.briralia.user.cart;

/**
 * Receives the text chosen in a popup, such as the calendar's "date time" string.
 */
public interface TextCallback {

	void onResult(String text);
}
