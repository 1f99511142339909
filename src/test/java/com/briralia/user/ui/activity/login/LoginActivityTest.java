/*
 * Drives the login screen's QQ and WeChat buttons once for each platform, starting each pass
 * logged out from the tab host after its home sections load. Tapping the tab that asks for login
 * opens the login screen. A first tap with no queued profile must leave the screen open and the
 * session empty. A second tap after UMShareAPI.setNextResult must finish the screen with
 * RESULT_OK. The session's username, and the alias and avatar the server stored, must then match
 * the queued profile.
 */
package com.briralia.user.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.session.SessionStore;
import com.briralia.user.task.PersonalFirstTask;
import com.briralia.user.ui.activity.MainTabActivity;
import com.briralia.user.wapi.bean.UserBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5, J6: QQ and WeChat sign-in through the sign-in stand-in; the server makes the user from the profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTestBase {

	@Test
	public void qqAndWechatSignInLogInWithTheProfile() {
		SHARE_MEDIA[] platforms = {SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN};
		int[] buttons = {R.id.ibtn_qq_login, R.id.ibtn_wechat_login};
		for (int i = 0; i < platforms.length; i++) {
			// Each pass must start logged out, or the tab tap would not open the login screen for
			// the second platform.
			SessionStore.clear();
			final MainTabActivity main = open(MainTabActivity.class, null);
			waitUntil("home sections", new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return ((ViewGroup) main.findViewById(R.id.ll_goods_content)).getChildCount() > 0;
				}
			});
			main.findViewById(R.id.tab_nz).performClick();
			final LoginActivity login = openNext(main, LoginActivity.class);

			// the user cancels the platform's sign-in: nothing happens
			login.findViewById(buttons[i]).performClick();
			// Runs whatever the cancelled sign-in posted to the main looper, so the checks below
			// see its full effect.
			shadowOf(login.getMainLooper()).idle();
			assertFalse(login.isFinishing());
			assertFalse(SessionStore.isLoggedIn());

			String nick = "昵称" + i;
			// The avatar URL points at the test server, so the headimg read back from the server
			// can be compared exactly.
			String pic = server.root() + "/img/avatar" + (i + 1) + ".png";
			Map<String, String> profile = new HashMap<>();
			profile.put("screen_name", nick);
			profile.put("profile_image_url", pic);
			UMShareAPI.setNextResult(platforms[i], profile);
			login.findViewById(buttons[i]).performClick();
			waitUntil("login with " + platforms[i], new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return login.isFinishing();
				}
			});
			assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
			assertEquals(1, shadowOf(login).getResultIntent().getIntExtra("dataBean", 0));
			assertEquals(nick, SessionStore.getUsername());
			// Lets the push bind made at login finish before the profile is read and the next pass
			// begins.
			waitForPushRegistration();
			UserBean user = data(new PersonalFirstTask());
			assertEquals(nick, user.getAlias());
			assertEquals(pic, user.getHeadimg());
		}
	}
}
