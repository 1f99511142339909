/*
 * Menu screen for personal details with a back button and two entries. One entry opens the
 * password change screen and the other opens the profile edit screen, each through its own click
 * listener.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Bundle;

import com.briralia.user.R;
import com.briralia.user.ui.activity.BaseActivity;

/**
 * 编辑个人信息主页面
 */

public class UpdatePersonInfoActivity extends BaseActivity{

    /**
     * Runs after setContentView, because the views are looked up in that layout.
     */
    private void initViews() {
        setCenterTitle(getResources().getString(R.string.updatePersonInfo));
        showLeftButton().setOnClickListener( new UpdatePersonInfoBackListener(this));
        findViewById(R.id.tv_update_pwd).setOnClickListener(new OpenChangePwdListener(this));
        findViewById(R.id.tv_update_person_info).setOnClickListener(new OpenUpdateInfoListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_userinfo);
        initViews();
    }
}
