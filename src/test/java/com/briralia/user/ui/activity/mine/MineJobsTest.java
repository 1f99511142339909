/*
 * Tests the Mine tab and the screens it opens, logged in against the test shop server through
 * Robolectric, by clicking views, filling forms and answering started activities with
 * receiveResult. Most tests begin with mineTab, which logs in, builds the tab host, waits for the
 * shop tab and then switches to Mine. The franchise tests begin with dashboard instead. Helpers
 * read what the screens show: rows turns a list adapter's rows into "cell|cell" lines, popupView
 * finds a view in the newest popup window, and waitForText and waitForHeader poll until
 * asynchronous loads arrive. Expected figures follow from the seed summarised in the class
 * comment.
 */
package com.briralia.user.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.briralia.user.R;
import com.briralia.user.adapter.TableAdapter;
import com.briralia.user.ServerTestBase;
import com.briralia.user.session.SessionStore;
import com.briralia.user.task.LoginTask;
import com.briralia.user.task.PersonalFirstTask;
import com.briralia.user.task.RegisterTask;
import com.briralia.user.task.SendCodeTask;
import com.briralia.user.ui.activity.MainTabActivity;
import com.briralia.user.ui.activity.jmshop.JmShopActivity;
import com.briralia.user.ui.activity.jmshop.PartnerListActivity;
import com.briralia.user.ui.activity.jmshop.UserRankActivity;
import com.briralia.user.utils.CacheUtils;
import com.briralia.user.wapi.bean.UserBean;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pingplusplus.android.PaymentActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The Mine tab and what it opens (J50–J69) against the stand-in shop server, logged in as 13800000001
 * (seed: gold 5000-600, points 100+157, balance 500-120; partners 13800000002 at level 1, 13800000003 at level 2).
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends ServerTestBase {

	/**
	 * Kept as a field so editAvatarSexBirthdayAndEmailThenSave can pause and stop the tab host
	 * while the profile screens are open, then start and resume it later as a return to the Mine
	 * tab.
	 */
	private ActivityController<MainTabActivity> mainController;

	/** Logs in, opens the tab host and picks the Mine tab; waits until the profile summary is shown. */
	private MainTabActivity mineTab() {
		login("13800000001", "123456");
		mainController = Robolectric.buildActivity(MainTabActivity.class).setup();
		MainTabActivity main = mainController.get();
		// the Shop tab loads first; its results share RetError.NONE's bundle with the Mine tab's, so let it finish
		final ViewGroup goods = (ViewGroup) main.findViewById(R.id.ll_goods_content);
		waitUntil("shop tab", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return goods.getChildCount() > 0;
			}
		});
		main.findViewById(R.id.tab_mine).performClick();
		// 4400 is the seed's 5000 gold minus 600, so this text shows that the logged-in user's
		// summary has loaded, not a placeholder.
		waitForText(main, R.id.tv_gold, "金币4400");
		return main;
	}

	/** Stands in for the system media provider, which a camera Intent asks to scan its output file (targetSdk 23). */
	public static class MediaScanProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Answers every call with a bundle holding one fixed media Uri under EXTRA_STREAM; the
			// other overrides return null or zero rows.
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Clicks a view of the Mine tab and opens the screen it started. */
	private static <A extends Activity> A openFrom(Activity from, int id, Class<A> type) {
		// Works from any screen, not only the Mine tab, and is also used on the fund screen and
		// the dashboard; the click must start the screen of the given type.
		from.findViewById(id).performClick();
		return openNext(from, type);
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	private static void waitForText(final Activity a, final int id, final String expected) {
		waitUntil(expected, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The null check lets it wait for views that only exist once a fragment is shown,
				// such as the Mine tab's texts right after its tab is clicked.
				return a.findViewById(id) != null && expected.equals(text(a, id));
			}
		});
	}

	/** Waits until the screen's list has rows (or its refresh has ended), then returns them as "cell|cell|..." lines (the given ids, or every text). */
	private static String rows(final Activity a, int... ids) {
		final ListView list = (ListView) a.findViewById(R.id.listView);
		final SwipeRefreshLayout swipe = (SwipeRefreshLayout) a.findViewById(R.id.swipeRefreshLayout);
		waitUntil("rows", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// An empty list only counts as loaded once the swipe refresh has stopped, which is
				// how the third-level partner list yields ""; a screen with no SwipeRefreshLayout
				// must show at least one row.
				return list.getAdapter() != null && (list.getAdapter().getCount() > 0 || swipe != null && !swipe.isRefreshing());
			}
		});
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row view is built fresh with no convertView, so no recycled view can carry
			// texts from another row.
			View row = list.getAdapter().getView(i, null, list);
			StringBuilder line = new StringBuilder();
			// With no ids, the row's direct children are read in order and each must be a
			// TextView, e.g. a gold-detail row reads as time|label|amount.
			for (int j = 0; j < (ids.length > 0 ? ids.length : ((ViewGroup) row).getChildCount()); j++) {
				line.append(j > 0 ? "|" : "").append(text(ids.length > 0 ? row.findViewById(ids[j]) : ((ViewGroup) row).getChildAt(j)));
			}
			// Rows are joined with newlines and no trailing one, so a list with no rows gives the
			// empty string.
			s.append(i > 0 ? "\n" : "").append(line);
		}
		return s.toString();
	}

	/** Lets animations (popup slide/fade, stretch) run to their end. */
	private static void settle() {
		// Advances the main looper's clock by two seconds so delayed animation frames run; an
		// animation longer than that would still be mid-way.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** A view in the popup window shown last. */
	private static View popupView(Activity a, int id) {
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
		// Searches newest first, so while an earlier popup is still attached, the view in the
		// popup shown last is the one found.
		for (int i = views.size() - 1; i >= 0; i--) {
			if (views.get(i).findViewById(id) != null) {
				return views.get(i).findViewById(id);
			}
		}
		// Fails the test at once instead of returning null, so a missing popup is reported at the
		// click that needed it.
		throw new AssertionError("no popup view " + id);
	}

	/** Opens the avatar menu, taps an entry and returns the Intent the screen then started for a result. */
	private static ShadowActivity.IntentForResult pickAvatar(UpdateInfoActivity info, int menuId) {
		info.findViewById(R.id.ll_head_img).performClick();
		popupView(info, menuId).performClick();
		// Runs the popup's animations before the started Intent is read, so the next menu opens
		// from a settled screen.
		settle();
		return shadowOf(info).getNextStartedActivityForResult();
	}

	private static void writePicture(Uri file, int colour) throws IOException {
		// Writes a solid 300x300 picture as a JPEG at quality 100 to the Uri's path, so the Uri
		// must be a file Uri.
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		try (FileOutputStream out = new FileOutputStream(file.getPath())) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
	}

	/** Waits until the Mine tab's header shows the picture's colour (the avatar thread blurs the picture into it). */
	private static void waitForHeader(MainTabActivity main, final int expected) {
		final View head = main.findViewById(R.id.headView);
		waitUntil("header colour", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Passes only once a BitmapDrawable background is set, and then compares the pixel
				// at (5, 5) with the expected colour.
				return head.getBackground() instanceof BitmapDrawable
						&& ((BitmapDrawable) head.getBackground()).getBitmap().getPixel(5, 5) == expected;
			}
		});
	}

	@Test
	public void mineTabShowsTheProfileSummary() {
		MainTabActivity main = mineTab();
		assertEquals("张明", text(main, R.id.tv_username));
		assertEquals("余额380.00", text(main, R.id.tv_balance));
		assertEquals("积分257", text(main, R.id.tv_score));
		assertEquals("红包", text(main, R.id.tv_red_packet));
		// avatar1 is served as a solid #EC407A picture; the header is sized 4:5 of the screen width from its square
		waitForHeader(main, 0xFFEC407A);
		// The header height is the screen width times 0.8, truncated to an int; a 320-pixel-wide
		// screen, for example, gives 256.
		assertEquals((int) (main.getResources().getDisplayMetrics().widthPixels * 0.8), main.findViewById(R.id.headView).getLayoutParams().height);
	}

	@Test
	public void logoutWithoutStoredPushIdsStillLogsOut() {
		MainTabActivity main = mineTab(); // logged in through LoginTask alone, so no push ids were stored
		main.findViewById(R.id.btn_logout).performClick();
		// Checked without waiting, so with no push ids the logout clears the session within the
		// click itself.
		assertFalse(SessionStore.isLoggedIn());
		assertTrue(((RadioButton) main.findViewById(R.id.tab_shop)).isChecked());
	}

	@Test
	public void placeholderEntriesOnlyShowTheirLabel() {
		MainTabActivity main = mineTab();
		main.findViewById(R.id.phoneCenter).performClick();
		assertEquals("手机中心", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.callCus).performClick();
		assertEquals("联系客服", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.tv_red_packet).performClick();
		main.findViewById(R.id.sdv_head_img).performClick();
		// None of the four clicks above, including the red packet and the avatar, started any
		// screen.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void changePasswordThenLogInWithTheNewOne() {
		UpdatePersonInfoActivity hub = openFrom(mineTab(), R.id.updateUserInfo, UpdatePersonInfoActivity.class);
		assertEquals(hub.getString(R.string.updatePersonInfo), text(hub, R.id.title_center_txt));
		ChangePwdActivity pwd = openFrom(hub, R.id.tv_update_pwd, ChangePwdActivity.class);
		((EditText) pwd.findViewById(R.id.et_old_password)).setText("123456");
		((EditText) pwd.findViewById(R.id.et_new_password)).setText("654321");
		((EditText) pwd.findViewById(R.id.et_confirm_password)).setText("654312");
		// The confirmation 654312 differs from the new password 654321, so the mismatch toast is
		// shown at once, with no wait.
		pwd.findViewById(R.id.btn_right).performClick();
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

		((EditText) pwd.findViewById(R.id.et_confirm_password)).setText("654321");
		pwd.findViewById(R.id.btn_right).performClick();
		waitForToast("修改成功！");
		assertTrue(pwd.isFinishing());
		// Clearing the session makes the next two LoginTask runs fresh logins: the old password
		// must now get the server's wrong-password message, and the new one must log in as user 1.
		SessionStore.clear();
		assertEquals("密码错误", run(new LoginTask("13800000001", "123456", null, "1")).getErrorMessage());
		assertEquals("1", login("13800000001", "654321").getUser_id());
	}

	@Test
	public void editAvatarSexBirthdayAndEmailThenSave() throws IOException {
		MainTabActivity main = mineTab();
		UpdatePersonInfoActivity hub = openFrom(main, R.id.updateUserInfo, UpdatePersonInfoActivity.class);
		// Stopping the tab host here means the resume at the end of the test brings the Mine tab
		// back and makes it reload the profile.
		mainController.pause().stop();
		final UpdateInfoActivity info = openFrom(hub, R.id.tv_update_person_info, UpdateInfoActivity.class);
		waitForText(info, R.id.tv_email, "zhangming@example.com");
		assertEquals("男", text(info, R.id.tv_sex));
		assertEquals("1985-03-12", text(info, R.id.tv_born_date));

		// avatar from the gallery: the picked picture goes to the crop screen
		ShadowActivity.IntentForResult gallery = pickAvatar(info, R.id.tv_menu2_text);
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// Answers the gallery request as if the picture with the picked Uri were chosen; the
		// screen then starts the crop with request code 2 on that Uri.
		shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
		ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		assertEquals(picked, crop.intent.getData());
		// The gallery's crop is cancelled, so only the camera crop below provides the new avatar.
		shadowOf(info).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);

		// avatar from the camera: first only the permission is asked for; once granted the photo goes to the crop screen
		assertEquals(2, pickAvatar(info, R.id.tv_menu1_text).requestCode);
		assertEquals(Manifest.permission.CAMERA, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// With the permission granted and a provider registered for the media authority, the
		// second camera tap starts the capture with request code 1.
		Robolectric.setupContentProvider(MediaScanProvider.class, MediaStore.AUTHORITY);
		ShadowActivity.IntentForResult camera = pickAvatar(info, R.id.tv_menu1_text);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(1, camera.requestCode);
		// The photo is written to the cache file tmp-head.jpg before the capture is answered, and
		// the crop request then takes that file as its data.
		writePicture(Uri.fromFile(new File(CacheUtils.getCacheDir(), "tmp-head.jpg")), 0xFF43A047);
		shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
		crop = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(Uri.fromFile(new File(CacheUtils.getCacheDir(), "tmp-head.jpg")), crop.intent.getData());
		// The crop's output Uri comes from EXTRA_OUTPUT; writing green there gives the saved
		// avatar and, later, the Mine header their colour.
		Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePicture(cropped, 0xFF43A047);
		shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
		// the picture view now loads the cropped file (Fresco's controller names its request)
		assertTrue(((SimpleDraweeView) info.findViewById(R.id.sdv_head_img)).getController().toString().contains(cropped.toString()));

		info.findViewById(R.id.ll_sex).performClick();
		popupView(info, R.id.tv_female).performClick();
		assertEquals("女", text(info, R.id.tv_sex));
		settle();

		info.findViewById(R.id.ll_born_date).performClick();
		((DatePicker) popupView(info, R.id.dpPicker)).updateDate(1990, 0, 15);
		popupView(info, R.id.tv_confirm).performClick();
		assertEquals("1990-01-15", text(info, R.id.tv_born_date));
		settle();

		info.findViewById(R.id.ll_email).performClick();
		// Confirming the email dialog while its field is still empty gives the empty-input toast;
		// the dialog is then opened again for the real address.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("请输入邮箱");
		info.findViewById(R.id.ll_email).performClick();
		AlertDialog email = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(email).getView()).setText("ming@example.org");
		email.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("ming@example.org", text(info, R.id.tv_email));

		info.findViewById(R.id.btn_right).performClick();
		waitForToast("修改成功");
		assertTrue(info.isFinishing());
		UserBean saved = data(new PersonalFirstTask());
		assertEquals("2", saved.getSex());
		assertEquals("1990-01-15", saved.getBirthday());
		assertEquals("ming@example.org", saved.getEmail());
		// The saved headimg value is the assertion message, so a failure shows what the server
		// stored.
		assertTrue(saved.getHeadimg(), saved.getHeadimg().endsWith(".jpg"));

		// back on the Mine tab the profile is reloaded and the header shows the new (green) picture
		mainController.start().resume();
		waitForHeader(main, 0xFF43A047);
	}

	@Test
	public void profileSaveWaitsForTheProfileAndAsksForAMissingBirthday() {
		// SendCodeTask returns the code that RegisterTask needs, which makes a new user with no
		// birthday or email on the server.
		data(new RegisterTask("13911112222", "secret", ((UserBean) data(new SendCodeTask("13911112222"))).getCode()));
		login("13911112222", "secret");
		// the profile load fails; a birthday and an email are picked and saved: the profile is loaded again, nothing is sent
		System.setProperty("shop.server", server.root() + "/down");
		UpdateInfoActivity info = open(UpdateInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpdateInfoActivity.class));
		waitForToast("网络连接失败，请检查网络");
		System.setProperty("shop.server", server.root());
		info.findViewById(R.id.ll_born_date).performClick();
		// Confirms the date picker without changing its date, so a birthday is picked but no
		// particular value is set.
		popupView(info, R.id.tv_confirm).performClick();
		settle();
		info.findViewById(R.id.ll_email).performClick();
		AlertDialog email = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(email).getView()).setText("new@example.org");
		email.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		info.findViewById(R.id.btn_right).performClick();
		// the new user has no birthday or email: their views are left empty (保密 is only their hint) and asked for
		waitUntil("the loaded profile", () -> text(info, R.id.tv_born_date).isEmpty() && text(info, R.id.tv_email).isEmpty());
		// The second save, now made with the reloaded empty profile, stops at the missing-birthday
		// toast.
		info.findViewById(R.id.btn_right).performClick();
		assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
		// The server still has no birthday for this user, so neither save sent the profile.
		assertNull(((UserBean) data(new PersonalFirstTask())).getBirthday());
	}

	@Test
	public void collectionsListTheFavouriteGoods() {
		CollectActivity collect = openFrom(mineTab(), R.id.mineColl, CollectActivity.class);
		assertEquals("我的收藏", text(collect, R.id.title_center_txt));
		assertEquals("智能运动手环|718.00", rows(collect, R.id.tv_goods_name, R.id.tv_goods_price));
		// "清空" is shown but its click has no case
		assertEquals("清空", text(collect, R.id.btn_right));
		collect.findViewById(R.id.btn_right).performClick();
		// The rows are read again after the click and must match the first read.
		assertEquals("智能运动手环|718.00", rows(collect, R.id.tv_goods_name, R.id.tv_goods_price));
	}

	@Test
	public void fundManagementOpensRecordsAndDetail() {
		BalanceManagerActivity fund = openFrom(mineTab(), R.id.tv_balance, BalanceManagerActivity.class);
		// application records: every application, with its type, amount and paid state
		assertEquals("预付费|500.00|预付费|已付款\n退款|120.00|退款|已付款\n退款|50.00|退款|未付款",
				rows(openFrom(fund, R.id.btn_sq_record, SQRecordActivity.class), R.id.tv_col2, R.id.tv_col3, R.id.tv_col4, R.id.tv_col5));
		// account detail: the completed records only
		assertEquals("预付费|500.00|已付款\n退款|120.00|已付款",
				rows(openFrom(fund, R.id.btn_account_detail, AccountDetailActivity.class), R.id.tv_col2, R.id.tv_col3, R.id.tv_col4));
	}

	@Test
	public void withdrawAsksForAnAmountAndAppliesWithinTheBalance() {
		BalanceManagerActivity fund = openFrom(mineTab(), R.id.tv_balance, BalanceManagerActivity.class);
		MineWithdrawActivity withdraw = openFrom(fund, R.id.btn_withdraw, MineWithdrawActivity.class);
		assertEquals("提现", text(withdraw, R.id.title_center_txt));
		withdraw.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		((EditText) withdraw.findViewById(R.id.et_amount)).setText("380.01");
		withdraw.findViewById(R.id.btn_submit).performClick();
		waitForToast("提现金额超出账户余额380.00元");
		assertFalse(withdraw.isFinishing());
		((EditText) withdraw.findViewById(R.id.et_amount)).setText("80.5");
		withdraw.findViewById(R.id.btn_submit).performClick();
		waitForToast("提现申请已提交");
		assertTrue(withdraw.isFinishing());
		// The accepted 80.5 comes back as a new unpaid refund row, 80.50 with two decimals,
		// appended after the three seeded records.
		assertEquals("预付费|500.00|预付费|已付款\n退款|120.00|退款|已付款\n退款|50.00|退款|未付款\n退款|80.50|退款|未付款",
				rows(openFrom(fund, R.id.btn_sq_record, SQRecordActivity.class), R.id.tv_col2, R.id.tv_col3, R.id.tv_col4, R.id.tv_col5));
	}

	@Test
	public void rechargeAsksForAnAmountAndPaysItInFenLeftUnpaidByThePaymentStandIn() {
		BalanceManagerActivity fund = openFrom(mineTab(), R.id.tv_balance, BalanceManagerActivity.class);
		final MinePayActivity pay = openFrom(fund, R.id.btn_pay, MinePayActivity.class);
		assertEquals("充值", text(pay, R.id.title_center_txt));
		pay.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		((EditText) pay.findViewById(R.id.et_amount)).setText("66.6");
		pay.findViewById(R.id.btn_submit).performClick();
		popupView(pay, R.id.ibtn_alipay).performClick();
		// The payment screen only starts once the charge has come back, so the test polls for the
		// request with code 51.
		waitUntil("the payment screen", () -> shadowOf(pay).peekNextStartedActivityForResult() != null
				&& shadowOf(pay).peekNextStartedActivityForResult().requestCode == 51);
		assertEquals(51, shadowOf(pay).peekNextStartedActivityForResult().requestCode);
		PaymentActivity payment = openNext(pay, PaymentActivity.class);
		// The amount is sent in fen: 66.6 yuan times 100 gives 6660 in the charge.
		assertTrue(payment.getIntent().getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE").contains("\"amount\":6660"));
		returnResult(pay, payment);
		assertEquals("cancel\nuser_cancelled", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Even though the payment was not completed, the recharge left an unpaid 66.60 prepayment
		// record at the end of the application list.
		assertTrue(rows(openFrom(fund, R.id.btn_sq_record, SQRecordActivity.class), R.id.tv_col2, R.id.tv_col3, R.id.tv_col4,
				R.id.tv_col5).endsWith("\n预付费|66.60|预付费|未付款"));
	}

	@Test
	public void goldAndPointsDetailTables() {
		MainTabActivity main = mineTab();
		GoldDetailActivity gold = openFrom(main, R.id.tv_gold, GoldDetailActivity.class);
		assertEquals("金币详情", text(gold, R.id.title_center_txt));
		// The timestamps in the rows are replaced with T, so only the labels and signed amounts
		// are compared.
		assertEquals("T|注册赠送|5000\nT|金币商城兑换|-600", rows(gold).replaceAll("2016-06-\\d\\d \\d\\d:\\d\\d", "T"));
		ScoreDetailActivity score = openFrom(main, R.id.tv_score, ScoreDetailActivity.class);
		assertEquals("T|注册赠送|100\nT|购物赠送积分|157", rows(score).replaceAll("2016-06-\\d\\d \\d\\d:\\d\\d", "T"));

		// a row with fewer cells than the table's columns: a row view is made with every column, and a reused one
		// shows no cells of the row it showed before
		TableAdapter table = new TableAdapter(score, 3);
		table.setItems(new ArrayList<>(Arrays.asList(new String[] {"a"}, new String[] {"b", "c", "d"})));
		ViewGroup row = (ViewGroup) table.getView(0, null, null);
		assertEquals(3, row.getChildCount());
		// The view made for row 0 is passed back as convertView, first for row 1 and then for row
		// 0 again.
		table.getView(1, row, null);
		assertEquals("b|c|d", text(row.getChildAt(0)) + "|" + text(row.getChildAt(1)) + "|" + text(row.getChildAt(2)));
		table.getView(0, row, null);
		assertEquals("a||", text(row.getChildAt(0)) + "|" + text(row.getChildAt(1)) + "|" + text(row.getChildAt(2)));
	}

	@Test
	public void rebatesShowTheirStatus() {
		FLManagementActivity rebates = openFrom(mineTab(), R.id.flManage, FLManagementActivity.class);
		// The last column is 10%, 5% and 3% of the order amounts: 118.00 gives 11.80, 718.00 gives
		// 35.90, and 158.80 gives 4.764, shown as 4.76.
		assertEquals("订单号：20160610000001|订单金额：118.00|返利成功|11.80\n"
				+ "订单号：20160615000002|订单金额：718.00|正在返利|35.90\n"
				+ "订单号：20160618000003|订单金额：158.80|等待下一轮返利|4.76",
				rows(rebates, R.id.tv_orderNo, R.id.tv_orderPrice, R.id.tv_orderStatus, R.id.tv_operate));
	}

	/** The franchise-shop dashboard opened as the Mine tab opens it, once its three loads are shown. */
	private static JmShopActivity dashboard() {
		login("13800000001", "123456");
		JmShopActivity shop = open(JmShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), JmShopActivity.class));
		// 836.00 is the partners' paid orders, 118.00 plus 718.00; it is waited for as the sign
		// that the dashboard's loads have landed.
		waitForText(shop, R.id.tv_total_sale, "￥836.00");
		return shop;
	}

	/** The rows a dashboard block expands to. */
	private static List<TextView> blockRows(Activity shop, int block) {
		ViewGroup more = (ViewGroup) shop.findViewById(block).findViewById(R.id.ll_more_menu);
		List<TextView> rows = new ArrayList<>();
		for (int i = 0; i < more.getChildCount(); i++) {
			// Only TextView children count as rows; any other view inside the expanded block is
			// skipped.
			if (more.getChildAt(i) instanceof TextView) {
				rows.add((TextView) more.getChildAt(i));
			}
		}
		return rows;
	}

	private static String labels(List<TextView> rows) {
		StringBuilder s = new StringBuilder();
		for (TextView row : rows) {
			// Joins the row texts with "|", adding the separator only once the builder already
			// holds text.
			s.append(s.length() > 0 ? "|" : "").append(row.getText());
		}
		return s.toString();
	}

	@Test
	public void franchiseShopDashboardTotalsAndBlocks() {
		JmShopActivity shop = openFrom(mineTab(), R.id.jmShop, JmShopActivity.class);
		// a second dashboard opened while the first one loads: each shows its own data, once
		JmShopActivity second = open(JmShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), JmShopActivity.class));
		// partners' orders: paid 118.00 + 718.00, ordered also 88.00 unpaid
		waitForText(shop, R.id.tv_total_sale, "￥836.00");
		// The ordered total adds the unpaid 88.00 to the paid 836.00, giving 924.00.
		assertEquals("￥924.00", text(shop, R.id.tv_total_sale_price));
		assertEquals("一级股东1人|二级股东1人|三级股东0人", labels(blockRows(shop, R.id.myMy)));
		assertEquals("未付款订单分红￥4.40|已付款订单分红￥47.70|已收货订单分红￥11.80|可提现余额￥380.00", labels(blockRows(shop, R.id.wdfh)));
		assertEquals("未付款订单佣金￥0.00|已付款订单佣金￥4.76|已收货订单佣金￥0.00", labels(blockRows(shop, R.id.grgmcf)));
		// Each block starts collapsed (GONE); one click and settle expand it to a positive height,
		// and a second click and settle shrink it back to height 0.
		for (int block : new int[] {R.id.myMy, R.id.wdfh, R.id.grgmcf}) {
			View more = shop.findViewById(block).findViewById(R.id.ll_more_menu);
			assertEquals(View.GONE, more.getVisibility());
			shop.findViewById(block).findViewById(R.id.ll_menu).performClick();
			settle();
			assertEquals(View.VISIBLE, more.getVisibility());
			assertTrue(more.getLayoutParams().height > 0);
			shop.findViewById(block).findViewById(R.id.ll_menu).performClick();
			settle();
			assertEquals(0, more.getLayoutParams().height);
		}
		// bonus and commission rows, and the withdraw and rename headers, only show their label
		assertEquals("申请提现", text(shop.findViewById(R.id.sqtx).findViewById(R.id.tv_left)));
		assertEquals("修改店铺名称", text(shop.findViewById(R.id.xqdpmc).findViewById(R.id.tv_left)));
		List<TextView> rows = blockRows(shop, R.id.wdfh);
		rows.addAll(blockRows(shop, R.id.grgmcf));
		for (TextView row : rows) {
			row.performClick();
		}
		shop.findViewById(R.id.sqtx).findViewById(R.id.ll_menu).performClick();
		shop.findViewById(R.id.xqdpmc).findViewById(R.id.ll_menu).performClick();
		// None of the label-only rows or headers clicked above started a screen.
		assertNull(shadowOf(shop).getNextStartedActivity());
		waitForText(second, R.id.tv_total_sale, "￥836.00");
		assertEquals("一级股东1人|二级股东1人|三级股东0人", labels(blockRows(second, R.id.myMy)));
	}

	@Test
	public void partnersByLevel() {
		JmShopActivity shop = dashboard();
		List<TextView> levels = blockRows(shop, R.id.myMy);
		String[] titles = {"我的一级股东", "我的二级股东", "我的三级股东"};
		// The third level has no partners, so its list yields the empty string once its refresh
		// ends.
		String[] partners = {"李芳|118.00|10%", "王强|718.00|5%", ""};
		for (int i = 0; i < 3; i++) {
			// Row i of the partner block opens the partner list for level i + 1, titled for that
			// level.
			levels.get(i).performClick();
			PartnerListActivity list = openNext(shop, PartnerListActivity.class);
			assertEquals(titles[i], text(list, R.id.title_center_txt));
			assertEquals(partners[i], rows(list, R.id.tv_vip_name, R.id.tv_order_amount, R.id.tv_percentage));
		}
	}

	@Test
	public void memberSpendingRanking() {
		JmShopActivity shop = dashboard();
		UserRankActivity rank = openFrom(shop, R.id.hyxfph, UserRankActivity.class);
		assertEquals("会员排行榜", text(rank, R.id.title_center_txt));
		// The members are ranked by spending from highest to lowest: 718.00, then 158.80, then
		// 118.00.
		assertEquals("1|王强|金牌会员|718.00\n2|张明|普通会员|158.80\n3|李芳|普通会员|118.00", rows(rank));
	}
}
