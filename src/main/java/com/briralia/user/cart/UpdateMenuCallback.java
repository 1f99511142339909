package com.briralia.user.cart;

/**
 * Two-item menu result: onMenu1Click for the first item, onMenu2Click for the second.
 */
public interface UpdateMenuCallback {

	void onMenu1Click();

	void onMenu2Click();
}
