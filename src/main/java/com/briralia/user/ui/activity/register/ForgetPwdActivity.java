/*
 * Password reset screen. The user asks for a verification code by phone number, and the send-code
 * callback stores the returned code in vcode. On confirm, the inputs are checked locally before a
 * reset task starts, and its callback opens the login screen. The left title button closes the
 * screen, and onResume and onPause report page start and end to the analytics agent.
 */
package com.briralia.user.ui.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.task.ForgetPasswordTask;
import com.briralia.user.task.SendCodeTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.PhoneValidator;
import com.briralia.user.utils.ToastUtils;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {
	
	EditText phoneInput;
	EditText vcodeInput;
	EditText pwdInput;
	Button confirmButton;
	Button getVcodeButton;
	/**
	 * Holds the code the server returned for the last send request. It stays empty until one
	 * arrives, so every earlier submission fails the match, because an empty input is rejected
	 * first.
	 */
	String vcode = "";
	
	private void initViews() {
		showLeftButton().setOnClickListener(this);
		setCenterTitle(this.getResources().getString(R.string.label_forget_pwd));
		confirmButton = ((Button)findViewById(R.id.btn_confirm));
		confirmButton.setOnClickListener(this);
		
		phoneInput = (EditText)findViewById(R.id.et_phonenumber);
		vcodeInput = (EditText)findViewById(R.id.et_vcode);
		pwdInput = (EditText)findViewById(R.id.et_pwd);
		getVcodeButton = (Button)findViewById(R.id.btn_get_vcode);
		getVcodeButton.setOnClickListener(this);
	}
	
	private void sendVcode() {
		// Only emptiness is checked here and the text is not trimmed; the format check happens on
		// submit.
		String phone = phoneInput.getText().toString();
		if(TextUtils.isEmpty(phone)) {
			ToastUtils.showShortToast("请输入手机号");
		} else {
			SendCodeTask sendCodeTask = new SendCodeTask(phone);
			sendCodeTask.setTaskCallBack(new ForgetPwdVcodeCallback(this), this);
			sendCodeTask.executeParallel("");
		}
	}

	private void submitReset() {
		String phone = (phoneInput.getText() + "").trim();
		// This local shadows the vcode field, which is why the match below uses this.vcode.
		String vcode = (vcodeInput.getText() + "").trim();
		String pwd = (pwdInput.getText() + "").trim();
		
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showShortToast("请输入手机号");
		} else if (!PhoneValidator.isPhoneNumber(phone)) {
			ToastUtils.showShortToast("手机号格式有误");
		} else if (TextUtils.isEmpty(vcode)) {
			ToastUtils.showShortToast("请输入验证码");
		} else if (TextUtils.isEmpty(pwd)){
			ToastUtils.showShortToast("请输入密码");
		} else if (!vcode.equals(this.vcode)){
			ToastUtils.showShortToast("输入的验证码有误");
		} else {
			ForgetPasswordTask fpTask = new ForgetPasswordTask(phone, pwd, vcode);
			fpTask.setTaskCallBack(new ResetPwdCallback(this), this);
			fpTask.executeParallel("");
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id) {
		case R.id.btn_get_vcode:
			this.sendVcode();
			break;
		case R.id.btn_confirm:
			this.submitReset();
			break;
		case R.id.btn_left:
			this.exitActivity();
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pwd);
		
		initViews();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ForgetPwdActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ForgetPwdActivity");
		MobclickAgent.onResume(this);
	}
}
