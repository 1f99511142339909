/*
 * Amount entry screen whose title(), button text and empty-amount toast all come from title(). A
 * click on submit checks the field and passes the text to submit(amount), the hook MinePayActivity
 * overrides. In this class, submit starts a WithdrawTask whose result goes to WithdrawCallback.
 * Umeng page tracking in onResume and onPause uses the runtime class name, so the subclass reports
 * as its own page.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.task.WithdrawTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.ToastUtils;

/**
 * 提现页面, 由资金管理打开: 输入金额, 提交提现申请. MinePayActivity 换标题, 以同一页面充值.
 */
public class MineWithdrawActivity extends BaseActivity implements View.OnClickListener {
    EditText amountEdit;

    /**
     * Overridden by MinePayActivity; it is read in onCreate and again in the toast.
     */
    String title() {
        return "提现";
    }

    /**
     * 提交金额: 提现申请; 成功后提示服务器的消息并关闭.
     */
    void submit(String amount) {
        // The callback is attached before the task starts, so the result has somewhere to go.
        WithdrawTask task = new WithdrawTask(amount);
        task.setTaskCallBack(new WithdrawCallback(this), this);
        task.executeParallel("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        setCenterTitle(title());
        showLeftButton().setOnClickListener(this);
        amountEdit = (EditText) findViewById(R.id.et_amount);
        Button submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setText(title());
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Turns the Editable into a String; the amount is passed on exactly as typed.
                String amount = "" + amountEdit.getText();
                // "." alone, which the decimal keyboard lets through, counts as no amount.
                if (TextUtils.isEmpty(amount.replace(".", ""))) {
                    ToastUtils.showShortToast("请输入" + title() + "金额");
                } else {
                    submit(amount);
                }
                break;
            case R.id.btn_left:
                exitActivity();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getSimpleName of the runtime class keeps withdrawal and top-up apart in the statistics.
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
