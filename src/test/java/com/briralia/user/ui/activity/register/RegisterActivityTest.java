/*
 * Follows the login screen's register and forgot-password links. Each flow requests an SMS code,
 * submits it with a new password and then logs in with the new credentials. Neither test receives
 * an SMS: each reads the code from a field on the activity (expectedCode or vcode), so those
 * fields must stay visible to this package. The shared logIn helper ends both flows by checking
 * that the session holds the phone number just used.
 */
package com.briralia.user.ui.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.session.SessionStore;
import com.briralia.user.ui.activity.login.LoginActivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J8-J11: a code by SMS, then registering or resetting the password with it, then logging in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends ServerTestBase {

	@Test
	public void registerWithTheCodeThenLogIn() {
		// click returns the same login screen, so openNext can pick up the register screen it
		// started.
		RegisterActivity register = openNext(click(open(LoginActivity.class, new Intent()), R.id.tv_register), RegisterActivity.class);
		// A seven-digit number fails the format check before any request, so the toast is read at
		// once without waiting.
		type(register, R.id.et_phonenumber, "1391111");
		register.findViewById(R.id.btn_get_vcode).performClick();
		assertEquals("手机号不符合规范", ShadowToast.getTextOfLatestToast());

		type(register, R.id.et_phonenumber, "13911112222");
		register.findViewById(R.id.btn_get_vcode).performClick();
		waitForToast("验证码已发往您的手机，请注意查收");
		// The typed code must equal the activity's expectedCode field, read only after the send
		// toast has appeared.
		type(register, R.id.et_vcode, register.expectedCode);
		type(register, R.id.et_pwd, "secret1");
		register.findViewById(R.id.btn_register).performClick();
		waitForToast("注册成功！");
		// Registering finishes the screen and starts a login screen, which openNext below picks
		// up.
		assertTrue(register.isFinishing());

		logIn(openNext(register, LoginActivity.class), "13911112222", "secret1");
	}

	@Test
	public void resetThePasswordWithTheCodeThenLogIn() {
		ForgetPwdActivity reset = openNext(click(open(LoginActivity.class, new Intent()), R.id.tv_forget_pwd), ForgetPwdActivity.class);
		// An empty phone field is rejected locally, so this toast also needs no wait.
		reset.findViewById(R.id.btn_get_vcode).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

		type(reset, R.id.et_phonenumber, "13800000002");
		reset.findViewById(R.id.btn_get_vcode).performClick();
		waitForToast("验证码已发往您的手机，请注意查收");
		type(reset, R.id.et_vcode, reset.vcode);
		type(reset, R.id.et_pwd, "newpass");
		reset.findViewById(R.id.btn_confirm).performClick();
		waitForToast("修改成功！");
		assertTrue(reset.isFinishing());

		logIn(openNext(reset, LoginActivity.class), "13800000002", "newpass");
	}

	/**
	 * Returns the same activity so a click can be chained into openNext.
	 */
	private static Activity click(Activity activity, int view) {
		activity.findViewById(view).performClick();
		return activity;
	}

	private static void type(Activity activity, int field, String text) {
		((EditText) activity.findViewById(field)).setText(text);
	}

	/**
	 * Completes once the login screen finishes; the session username must then equal the phone,
	 * which shows the new or reset password was accepted.
	 */
	private static void logIn(final LoginActivity login, String phone, String password) {
		type(login, R.id.et_phonenumber, phone);
		type(login, R.id.et_pwd, password);
		login.findViewById(R.id.btn_login).performClick();
		waitUntil("login", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return login.isFinishing();
			}
		});
		assertEquals(phone, SessionStore.getUsername());
	}
}
