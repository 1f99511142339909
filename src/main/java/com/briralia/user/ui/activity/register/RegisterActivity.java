/*
 * Registration screen with the same flow as password reset. It requests a code for a phone number
 * and keeps the code the callback delivers in expectedCode. On register, it validates the inputs
 * locally before starting a register task, whose callback moves to the login screen. Analytics
 * page tracking brackets each visible period through onResume and onPause.
 */
package com.briralia.user.ui.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.task.RegisterTask;
import com.briralia.user.task.SendCodeTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.CommonUtils;
import com.briralia.user.utils.PhoneValidator;
import com.briralia.user.utils.ToastUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	
	EditText phoneInput;
	EditText vcodeInput;
	EditText pwdInput;
	Button registerButton;
	Button getVcodeButton;
	/**
	 * Stays empty until RegisterVcodeCallback stores a code, so submitting before a code has
	 * arrived always fails the match.
	 */
	String expectedCode = "";
	
	private void initViews() {
		showLeftButton().setOnClickListener(this);
		setCenterTitle(this.getResources().getString(R.string.label_user_register));
		registerButton = ((Button)findViewById(R.id.btn_register));
		getVcodeButton = (Button)findViewById(R.id.btn_get_vcode);
		getVcodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		
		phoneInput = (EditText)findViewById(R.id.et_phonenumber);
		vcodeInput = (EditText)findViewById(R.id.et_vcode);
		pwdInput = (EditText)findViewById(R.id.et_pwd);
	}
	
	private void sendVcode() {
		// The phone is checked for emptiness and format before a code is requested, so no request
		// goes out for a number the validator rejects.
		String phone = phoneInput.getText().toString();
		if(TextUtils.isEmpty(phone)) {
			ToastUtils.showShortToast("请输入手机号");
		} else if(!PhoneValidator.isPhoneNumber(phone)) {
			ToastUtils.showShortToast("手机号不符合规范");
		} else {
			SendCodeTask sendCodeTask = new SendCodeTask(phone);
			sendCodeTask.setTaskCallBack(new RegisterVcodeCallback(this), this);
			sendCodeTask.executeParallel("");
		}
	}
	
	private void submitRegister() {
		String phone = (phoneInput.getText() + "").trim();
		String vcode = (vcodeInput.getText() + "").trim();
		String pwd = (pwdInput.getText() + "").trim();
		
		// Checks run in a fixed order, and the first failure shows its toast and stops. For
		// example, an empty code with an empty password reports only the missing code.
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showShortToast("请输入手机号");
		} else if (!PhoneValidator.isPhoneNumber(phone)) {
			ToastUtils.showShortToast("手机号格式有误");
		} else if (TextUtils.isEmpty(vcode)) {
			ToastUtils.showShortToast("请输入验证码");
		} else if (TextUtils.isEmpty(pwd)){
			ToastUtils.showShortToast("请输入密码");
		} else if (!vcode.equals(this.expectedCode)){
			ToastUtils.showShortToast("输入的验证码有误");
		} else {
			RegisterTask registerTask = new RegisterTask(phone, pwd, vcode);
			registerTask.setTaskCallBack(new RegisterCallback(this), this);
			registerTask.executeParallel("");
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id) {
		case R.id.btn_get_vcode:
			this.sendVcode();
			break;
		case R.id.btn_register:
			this.submitRegister();
			break;
		case R.id.btn_left:
			this.exitActivity();
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		initViews();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RegisterActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegisterActivity");
		MobclickAgent.onResume(this);
	}
}
