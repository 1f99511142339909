/*
 * Builds an untitled dialog that holds only a spinner and ignores touches outside it; the caller
 * shows and dismisses it.
 */
package com.briralia.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class DialogFactory {

	/** 任务执行时显示的加载框. */
	public static Dialog createDialog(Context context) {
		Dialog dialog = new Dialog(context);
		// Must come before setContentView, since a window feature cannot be requested once content
		// is set.
		dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		dialog.setContentView(new ProgressBar(context));
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
