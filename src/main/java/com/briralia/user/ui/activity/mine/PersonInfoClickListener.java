package com.briralia.user.ui.activity.mine;

import android.view.View;

class PersonInfoClickListener implements View.OnClickListener {
	
	final UpdatePersonInfoActivity activity;
	
	PersonInfoClickListener(UpdatePersonInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {									
		activity.exitActivity();
	}
}
