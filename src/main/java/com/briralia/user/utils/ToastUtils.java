/*
 * Shows toasts on the application context, so no activity is needed; null text shows nothing.
 */
package com.briralia.user.utils;

import android.widget.Toast;

import com.briralia.user.application.MyApplication;

public class ToastUtils {

	public static void showShortToast(String text) {
		show(text, Toast.LENGTH_SHORT);
	}

	public static void showToast(String text) {
		show(text, Toast.LENGTH_LONG);
	}

	private static void show(String text, int duration) {
		if (text == null) {
			return;
		}
		Toast.makeText(MyApplication.getInstance(), text, duration).show();
	}
}
