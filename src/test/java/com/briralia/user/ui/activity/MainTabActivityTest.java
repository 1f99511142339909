package com.briralia.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.session.SessionStore;
import com.briralia.user.stubserver.ShopServer;
import com.briralia.user.ui.activity.login.LoginActivity;
import com.briralia.user.ui.fragment.MineFragment;
import com.briralia.user.ui.fragment.ShopFragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** J1-J4, J7, J12: the tab host, the login it asks for, the push bind made at login, and logout. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest extends ServerTestBase {

	@Test
	public void opensOnTheShopTabAndLeavesWithTwoBackPresses() {
		MainTabActivity main = openMain();
		RadioButton shopTab = (RadioButton) main.findViewById(R.id.tab_shop);
		assertTrue(shopTab.isChecked());
		assertTrue(shown(main) instanceof ShopFragment);
		assertEquals(main.getResources().getColor(R.color.tab_text_color_on), shopTab.getCurrentTextColor());
		assertEquals(main.getResources().getColor(R.color.tab_text_color_off),
				((RadioButton) main.findViewById(R.id.tab_mine)).getCurrentTextColor());

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void recreatedBeforeTheShopTabLoadsShowsOneShopTab() {
		// rotated before the shop tab has loaded: the tab host makes its tabs anew
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().recreate().get();
		waitUntil("home sections", () -> ((ViewGroup) main.findViewById(R.id.ll_goods_content)).getChildCount() > 0);
		waitForTasks();
		assertEquals(1, main.getSupportFragmentManager().getFragments().size());
		assertTrue(shown(main) instanceof ShopFragment);
	}

	@Test
	public void mineTabAsksForLoginOpensAfterItAndLogsOut() throws IOException {
		// user 1's avatar comes from a picture host that answers nothing (a slow connection) until it is closed
		ServerSocket pictureHost = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		File seed = File.createTempFile("seed", ".json");
		seed.deleteOnExit();
		Files.write(seed.toPath(), new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)
				.replace("\"headimg\": \"avatar1\"", "\"headimg\": \"http://127.0.0.1:" + pictureHost.getLocalPort() + "/avatar1.png\"")
				.getBytes(StandardCharsets.UTF_8));
		server.stop();
		server = ShopServer.start(0, seed);
		System.setProperty("shop.server", server.root());
		MainTabActivity main = openMain();

		// J2 + J7: logged out, the tab asks for login; backing out keeps the shop tab
		LoginActivity login = askLogin(main, R.id.tab_mine, 3);
		login.findViewById(R.id.tv_back).performClick();
		assertTrue(login.isFinishing());
		assertEquals(111, shadowOf(login).getResultCode());
		shadowOf(main).receiveResult(login.getIntent(), 111, null);
		assertTrue(shown(main) instanceof ShopFragment);

		// J4: the form's own check, the server's message for a wrong password, then the login (asked by the cart tab)
		login = askLogin(main, R.id.tab_cart, 2);
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.et_phonenumber)).setText("13800000001");
		((EditText) login.findViewById(R.id.et_pwd)).setText("654321");
		login.findViewById(R.id.btn_login).performClick();
		waitForToast("密码错误");
		assertFalse(SessionStore.isLoggedIn());
		((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		final LoginActivity loggingIn = login;
		waitUntil("login", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return loggingIn.isFinishing();
			}
		});
		assertEquals("1", SessionStore.getUserId());
		// the push bind at login: both ids stored and registered with the server for this user
		waitForPushRegistration();
		final String channelId = SessionStore.getPushChannelId();
		final String pushUserId = SessionStore.getPushUserId();
		assertEquals("13800000001", server.pushBinding(channelId, pushUserId));

		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_OK, shadowOf(login).getResultIntent());
		assertTrue(((RadioButton) main.findViewById(R.id.tab_cart)).isChecked());
		waitUntil("user 1's empty cart", () -> "0.0    元".equals(text(main, R.id.tv_total_price)));
		main.findViewById(R.id.tab_mine).performClick();
		final MineFragment mine = (MineFragment) shown(main);
		waitUntil("the user's name", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "张明".equals(((TextView) mine.getView().findViewById(R.id.tv_username)).getText().toString());
			}
		});

		// J12: logout unregisters the push ids, clears the session and shows the shop tab; tapped before the avatar arrives
		mine.getView().findViewById(R.id.btn_logout).performClick();
		waitUntil("logout", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !SessionStore.isLoggedIn();
			}
		});
		assertNull(SessionStore.getPushChannelId());
		assertNull(server.pushBinding(channelId, pushUserId));
		assertTrue(((RadioButton) main.findViewById(R.id.tab_shop)).isChecked());
		assertTrue(shown(main) instanceof ShopFragment);
		pictureHost.close(); // the avatar fetch fails now and its result reaches the dropped 我的 screen

		// another user's login through the Mine tab: the tabs that need a login show that user's data
		login = askLogin(main, R.id.tab_mine, 3);
		((EditText) login.findViewById(R.id.et_phonenumber)).setText("13800000002");
		((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		final LoginActivity second = login;
		waitUntil("the second login", () -> second.isFinishing());
		waitForPushRegistration();
		shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_OK, shadowOf(login).getResultIntent());
		waitUntil("the second user", () -> "李芳".equals(text(main, R.id.tv_username)));
		assertEquals("余额200.00", text(main, R.id.tv_balance));
		main.findViewById(R.id.tab_cart).performClick();
		waitUntil("user 2's cart", () -> "90.0    元".equals(text(main, R.id.tv_total_price)));
	}

	private static String text(MainTabActivity main, int id) {
		shadowOf(main.getMainLooper()).idle();
		return ((TextView) shown(main).getView().findViewById(id)).getText().toString();
	}

	/** Starts the app's launcher activity and waits until the shop tab shows the home sections from the server. */
	private static MainTabActivity openMain() {
		final MainTabActivity main = open(MainTabActivity.class, null);
		waitUntil("home sections", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((ViewGroup) main.findViewById(R.id.ll_goods_content)).getChildCount() > 0;
			}
		});
		return main;
	}

	/** Taps a tab while logged out: the shop tab stays checked and the login screen opens for result 111 with the tab's index. */
	private static LoginActivity askLogin(MainTabActivity main, int tabId, int index) {
		main.findViewById(tabId).performClick();
		assertTrue(((RadioButton) main.findViewById(R.id.tab_shop)).isChecked());
		IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(111, request.requestCode);
		assertEquals(index, request.intent.getIntExtra("dataBean", 0));
		return open(LoginActivity.class, request.intent);
	}

	/** The tab fragment now shown in the content frame. */
	private static Fragment shown(MainTabActivity main) {
		shadowOf(main.getMainLooper()).idle();
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f.isAdded() && !f.isHidden()) {
				return f;
			}
		}
		return null;
	}
}
