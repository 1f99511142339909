package com.briralia.user.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.ui.activity.BaseActivity;

/**
 * 提现页面, 由资金管理打开; 只有标题和返回按钮. MinePayActivity 只换标题.
 */
public class MineWithdrawActivity extends BaseActivity implements View.OnClickListener {

    String title() {
        return "提现";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        setCenterTitle(title());
        showLeftButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        exitActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
