/*
 * Copies a dialog's edit text into the owning activity's email view when the dialog is clicked, or
 * shows a toast if nothing was entered.
 */
package com.briralia.user.ui.activity.mine;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.briralia.user.utils.ToastUtils;

class EmailDialogClickListener implements DialogInterface.OnClickListener {
	
	final UpdateInfoActivity activity;
	final EditText text;
	
	EmailDialogClickListener(UpdateInfoActivity activity, EditText text) {
		this.activity = activity;
		this.text = text;
	}
		
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so any button wired to this listener acts the same.
		Editable editable = text.getText();
		if (!TextUtils.isEmpty(editable)) {
			activity.emailView.setText(editable);
		} else {
			ToastUtils.showShortToast("请输入邮箱");
		}
	}
}
