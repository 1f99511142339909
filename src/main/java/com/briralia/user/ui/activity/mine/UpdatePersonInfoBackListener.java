/*
 * Back listener: every click calls exitActivity on the UpdatePersonInfoActivity given at
 * construction.
 */
package com.briralia.user.ui.activity.mine;

import android.view.View;

class UpdatePersonInfoBackListener implements View.OnClickListener {
	
	final UpdatePersonInfoActivity activity;
	
	UpdatePersonInfoBackListener(UpdatePersonInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {									
		activity.exitActivity();
	}
}
