/*
 * Opens goods detail pages against a live server and checks the price, images, description and
 * comments they show. It also covers collecting an item, which needs login first, adding to the
 * cart, buying now, and sharing. Each page is opened through openDetail, which returns only once
 * the goods has been bound to the views. Effects on the server are checked with cart and favourite
 * tasks. One test points the shop.server property at an unreachable path, so that no detail loads,
 * and restores it before loading a page normally.
 */
package com.briralia.user.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.loader.GoodsFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.task.LoadCartTask;
import com.briralia.user.ui.activity.login.LoginActivity;
import com.briralia.user.wapi.bean.GoodsBean;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The goods page and what it offers (jobs J22-J28), against the stand-in server's seed goods and users. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest extends ServerTestBase {

	@Test
	public void detailShowsGoodsDescriptionAndComments() {
		GoodsDetailsActivity detail = openDetail("1");
		// The second page opens on top of the first, and the comments asserted below must still be
		// those of goods 1.
		openDetail("2"); // a second goods page, opened on top, does not take the first page's comments
		assertEquals("59.00", text(detail, R.id.tv_goods_price));
		assertEquals("69.00", text(detail, R.id.tv_yj));
		// Goods 1 has a single image page.
		assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadData().data.contains("当季新米，颗粒饱满"));

		// The comment tab sits three levels below the bottom container; a change to that layout
		// breaks this path.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.ll_goods_detail_bottom)).getChildAt(0)).getChildAt(0)).getChildAt(0);
		assertEquals("评价", ((TextView) tabs.getChildAt(1)).getText().toString());
		tabs.getChildAt(1).performClick();
		final AdapterView<?> comments = (AdapterView<?>) detail.findViewById(R.id.listView);
		waitUntil("comments", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return comments.getAdapter().getCount() == 1;
			}
		});
		// Builds the row straight from the adapter with no recycled view, so the check does not
		// depend on ListView layout.
		View row = comments.getAdapter().getView(0, null, comments);
		assertEquals("李芳", text(row, R.id.tv_username));
		assertEquals("米很香，包装完好，会回购。", text(row, R.id.tv_pj_detail));
		// Only the date part is fixed; the time part is not asserted.
		assertTrue(text(row, R.id.tv_date).startsWith("2016-06-12 "));
	}

	@Test
	public void collectNeedsLoginThenTogglesOnTheServer() {
		GoodsDetailsActivity detail = openDetail("9");
		final ImageButton collect = (ImageButton) detail.findViewById(R.id.ibtn_coll);
		// getCreatedFromResId tells which drawable the button shows, so the icon stands for the
		// collected state.
		assertEquals(R.drawable.coll_false, shadowOf(collect.getDrawable()).getCreatedFromResId());
		// Collecting while logged out opens the login screen instead of calling the server.
		collect.performClick();
		final LoginActivity login = openNext(detail, LoginActivity.class);
		((TextView) login.findViewById(R.id.et_phonenumber)).setText("13800000001");
		((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		waitUntil("login", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return login.isFinishing();
			}
		});
		// Hands the login result back to the detail page, which reloads the goods and now shows it
		// as collected.
		shadowOf(detail).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		waitUntil("goods reloaded as collected", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.coll_true;
			}
		});

		// Each toggle is checked three ways: toast, icon, and the server's favourite list.
		collect.performClick();
		waitForToast("取消收藏成功！");
		assertEquals(R.drawable.coll_false, shadowOf(collect.getDrawable()).getCreatedFromResId());
		assertFalse(collectedIds().contains("9"));
		collect.performClick();
		waitForToast("收藏成功！");
		assertEquals(R.drawable.coll_true, shadowOf(collect.getDrawable()).getCreatedFromResId());
		assertTrue(collectedIds().contains("9"));
	}

	@Test
	public void addToCartThenOpenTheCart() {
		login("13800000003", "123456");
		GoodsDetailsActivity detail = openDetail("4");
		detail.findViewById(R.id.btn_add_cart).performClick();
		waitForToast("添加成功");
		List<GoodsBean> cart = data(new LoadCartTask());
		assertEquals(1, cart.size());
		assertEquals("4", cart.get(0).getGoods_id());
		assertEquals("1", cart.get(0).getGoods_number());

		detail.findViewById(R.id.ibtn_cart).performClick();
		CartActivity cartScreen = openNext(detail, CartActivity.class);
		final AdapterView<?> rows = (AdapterView<?>) cartScreen.findViewById(R.id.listView);
		waitUntil("cart rows", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows.getAdapter().getCount() == 1;
			}
		});
		assertEquals("纯棉毛巾四条装", text(rows.getAdapter().getView(0, null, rows), R.id.tv_goods_name));
	}

	@Test
	public void buyNowConfirmsAnOrderOfThatGoods() {
		login("13800000001", "123456");
		// a goods page whose detail did not arrive has nothing to collect, add or buy
		System.setProperty("shop.server", server.root() + "/down");
		GoodsDetailsActivity unloaded = open(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", "7"));
		waitForToast("网络连接失败，请检查网络");
		// All three buttons are pressed with no detail loaded; none of them may start an activity.
		for (int id : new int[] {R.id.ibtn_coll, R.id.btn_add_cart, R.id.btn_buy_now}) {
			unloaded.findViewById(id).performClick();
		}
		assertNull(shadowOf(unloaded).getNextStartedActivity());
		// Restored before the normal page opens, or its load would fail too.
		System.setProperty("shop.server", server.root());

		GoodsDetailsActivity detail = openDetail("7");
		detail.findViewById(R.id.btn_buy_now).performClick();
		ComfirmOrderActivity confirm = openNext(detail, ComfirmOrderActivity.class);
		AdapterView<?> rows = (AdapterView<?>) confirm.findViewById(R.id.listView);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("无线蓝牙耳机", text(rows.getAdapter().getView(0, null, rows), R.id.tv_goods_name));
		// One unit of goods 7 gives the total 199.0.
		assertEquals("199.0", text(confirm, R.id.tv_goods_total_price));
	}

	@Test
	public void shareIsCancelledUnlessThePlatformGoesThrough() {
		GoodsDetailsActivity detail = openDetail("2");
		// Without a preset result, sharing reports a cancel for the default platform;
		// setNextResult makes the next share succeed for the platform given.
		detail.findViewById(R.id.iv_share).performClick();
		assertEquals("WEIXIN 分享取消了", ShadowToast.getTextOfLatestToast());
		UMShareAPI.setNextResult(SHARE_MEDIA.QQ, null);
		detail.findViewById(R.id.iv_share).performClick();
		assertEquals("QQ 分享成功啦", ShadowToast.getTextOfLatestToast());
	}

	/** The goods page as a list tap opens it, once the goods has loaded. */
	private static GoodsDetailsActivity openDetail(String goodsId) {
		// The intent names no component; open supplies the class.
		final GoodsDetailsActivity detail = open(GoodsDetailsActivity.class,
				new Intent().putExtra("goodsId", goodsId));
		waitUntil("goods " + goodsId, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// A non-null web view and a non-empty name show the goods has been bound to the
				// views.
				return detail.findViewById(R.id.webView) != null && text(detail, R.id.tv_goods_name).length() > 0;
			}
		});
		return detail;
	}

	/** Ids of the logged-in user's favourites on the server. */
	private static List<String> collectedIds() {
		List<String> ids = new ArrayList<>();
		// Reads the favourites through the collectList action, so a toggle is checked on the
		// server and not only on screen.
		for (GoodsBean g : (List<GoodsBean>) data(new ActionTask("collectList", new GoodsFetcher(), "Goods"))) {
			ids.add(g.getGoods_id());
		}
		return ids;
	}

	/**
	 * The activity overload searches the activity's content.
	 */
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * The view overload searches a row or another view tree.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
