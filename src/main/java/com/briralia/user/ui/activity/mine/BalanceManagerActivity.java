/*
 * Acts as a fund management menu: initViews makes this activity the click listener for the back
 * button and four buttons. onClick maps each view id to a screen, starting SQRecordActivity,
 * AccountDetailActivity, MineWithdrawActivity or MinePayActivity, or closing through exitActivity
 * for the back button. Umeng page tracking is paired across onResume and onPause.
 */
package com.briralia.user.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.ui.activity.BaseActivity;

public class BalanceManagerActivity extends BaseActivity implements View.OnClickListener {
    Button sqRecordButton, accountDetailButton, withdrawButton, payButton;

    private void initViews() {
        setCenterTitle("资金管理");
        showLeftButton().setOnClickListener(this);

        sqRecordButton = (Button) findViewById(R.id.btn_sq_record);
        sqRecordButton.setOnClickListener(this);
        accountDetailButton = (Button) findViewById(R.id.btn_account_detail);
        accountDetailButton.setOnClickListener(this);
        withdrawButton = (Button) findViewById(R.id.btn_withdraw);
        withdrawButton.setOnClickListener(this);
        payButton = (Button) findViewById(R.id.btn_pay);
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A fresh Intent is built on every click, but only the four navigation cases give it a
        // target, so the back case and any unmatched id leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_sq_record:
                intent.setClass(BalanceManagerActivity.this, SQRecordActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_account_detail:
                intent.setClass(BalanceManagerActivity.this, AccountDetailActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_withdraw:
                intent.setClass(BalanceManagerActivity.this, MineWithdrawActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_pay:
                intent.setClass(BalanceManagerActivity.this, MinePayActivity.class);
                startActivity(intent);
                break;

            // Matched by id btn_left, this case closes the screen through exitActivity instead of
            // opening another one.
            case R.id.btn_left:
                exitActivity();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_manager);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd uses the same page name as onPageStart in onResume, so Umeng can pair the two
        // into one page visit.
        MobclickAgent.onPageEnd("BalanceManagerActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BalanceManagerActivity");
        MobclickAgent.onResume(this);
    }
}
