/*
 * Lets the user change the password. The save button gets a ChangePwdSaveListener, and submit
 * checks the three text fields in order. Only when all three are filled and the two new entries
 * match does it start a ChangePasswordTask, whose outcome goes to a ChangePwdCallback built around
 * this activity. Each failed check shows one short toast and stops.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.task.ChangePasswordTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.ToastUtils;

public class ChangePwdActivity extends BaseActivity {
    EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;

    private void initViews() {
        setCenterTitle("修改密码");
        showLeftButton().setOnClickListener(new ChangePwdBackListener(this));
        showRightButtonWithText("保存").setOnClickListener(new ChangePwdSaveListener(this));

        confirmPwdEdit = (EditText) findViewById(R.id.et_confirm_password);
        newPwdEdit = (EditText) findViewById(R.id.et_new_password);
        oldPwdEdit = (EditText) findViewById(R.id.et_old_password);
    }

    /**
     * Package-private and final, so same-package classes can trigger the check-and-send sequence
     * but cannot override it.
     */
    final void submit() {
        changePassword();
    }

    private void changePassword() {
        // Concatenating with "" turns each Editable into a String, so isEmpty and equals work on
        // the typed text.
        String oldPwd = "" + oldPwdEdit.getText();
        String newPwd = "" + newPwdEdit.getText();
        String confirmPwd = "" + confirmPwdEdit.getText();
        // The first failing check wins: with old "a", new "b" and an empty confirm, only the
        // confirm prompt appears; with all three filled and new "b" against confirm "c", only the
        // mismatch toast appears.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showShortToast("请输入原密码");
        } else if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShortToast("请输入新密码");
        } else if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showShortToast("请输入确认密码");
        } else if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showShortToast("两次密码输入不一致");
        } else {
            // The confirm value is sent along with the new one even though the two have just been
            // checked equal.
            ChangePasswordTask changePasswordTask = new ChangePasswordTask(oldPwd, newPwd, confirmPwd);
            changePasswordTask.setTaskCallBack(new ChangePwdCallback(this), this);
            changePasswordTask.executeParallel("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChangePwdActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChangePwdActivity");
        MobclickAgent.onResume(this);
    }
}
