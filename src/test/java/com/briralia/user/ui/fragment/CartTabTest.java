/*
 * Checks the cart tab for the second seed user: the total shown, a reload after goods are added to
 * the cart behind the screen's back, and going on to order confirmation with the same goods.
 * pullDown drives the refresh layout's real touch handling, then calls the animation-end callback
 * that starts its reload.
 */
package com.briralia.user.ui.fragment;

import static org.junit.Assert.assertEquals;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.task.AddToCartTask;
import com.briralia.user.task.GoodsDetailTask;
import com.briralia.user.ui.activity.MainTabActivity;
import com.briralia.user.ui.activity.shop.ComfirmOrderActivity;
import com.briralia.user.wapi.bean.GoodsBean;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** J29, J30, J34, J35 on the cart tab (user 2's seeded cart: 2 × tissue at 45.00). */
@RunWith(RobolectricTestRunner.class)
public class CartTabTest extends ServerTestBase {

	@Test
	public void cartTabShowsTheCartPullReloadsItAndChecksOut() {
		login("13800000002", "123456");
		final MainTabActivity main = openTab(R.id.tab_cart);
		final TextView total = (TextView) main.findViewById(R.id.tv_total_price);
		// The seed cart holds 2 × 45.00, shown as "90.0" followed by spaces and the unit.
		waitUntil("the cart's total", () -> "90.0    元".equals(total.getText().toString()));
		ListView list = (ListView) main.findViewById(R.id.listView);
		assertEquals("竹纤维抽纸 24包", ((TextView) row(list, 0).findViewById(R.id.tv_goods_name)).getText());
		assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.tv_goods_count)).getText());

		// Goods "4" is fetched and added to the cart through the app's own tasks, so only a reload
		// can make the screen show it.
		GoodsBean towel = data(new GoodsDetailTask("4"));
		towel.setGoods_number("3");
		// The cart entry takes its price from the goods' shop price.
		towel.setGoods_price(towel.getShop_price());
		data(new AddToCartTask(towel));
		pullDown((ViewGroup) main.findViewById(R.id.swipeRefreshLayout1));
		// 90.0 + 3 × 39.90 = 209.7 once the pull has reloaded the cart.
		waitUntil("the reloaded total", () -> "209.7    元".equals(total.getText().toString()));
		assertEquals(2, list.getAdapter().getCount());

		main.findViewById(R.id.btn_to_pay).performClick();
		final ComfirmOrderActivity confirm = openNext(main, ComfirmOrderActivity.class);
		final TextView consignee = (TextView) confirm.findViewById(R.id.tv_username);
		// The default address loads after the confirm screen opens, so it is awaited before the
		// other fields are read.
		waitUntil("the default address", () -> "李芳".equals(consignee.getText().toString()));
		assertEquals("浙江杭州西湖区文三路90号", ((TextView) confirm.findViewById(R.id.tv_address)).getText());
		ListView goods = (ListView) confirm.findViewById(R.id.listView);
		assertEquals(2, goods.getAdapter().getCount());
		assertEquals("纯棉毛巾四条装", ((GoodsBean) goods.getAdapter().getItem(1)).getGoods_name());
		assertEquals("209.7", ((TextView) confirm.findViewById(R.id.tv_goods_total_price)).getText());
		// Lets the loads still running finish before the test ends.
		waitForTasks();
	}

	/**
	 * A finger drawn down from the top of the pull-to-refresh layout and let go. The layout calls its listener
	 * from its spinner's onAnimationEnd, which Robolectric's animation runner never calls: it is called here when
	 * the settle animation has run.
	 */
	private static void pullDown(ViewGroup layout) {
		// Every event shares this down time, and each is stamped 20 ms after the one before it.
		long t = SystemClock.uptimeMillis();
		float x = layout.getWidth() / 2f;
		// The finger lands near the top at y 5, moves down to 400 and is let go there, well past
		// the distance that triggers a refresh.
		float[] ys = {5, 40, 200, 400, 400};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_UP};
		for (int i = 0; i < ys.length; i++) {
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
			layout.dispatchTouchEvent(e);
			e.recycle();
		}
		// Runs one second of the main looper so the layout's settle animation plays out.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		for (int i = 0; i < layout.getChildCount(); i++) {
			// The spinner child is found by its class's simple name, without referring to the
			// class itself.
			if (layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
				ReflectionHelpers.callInstanceMethod(layout.getChildAt(i), "onAnimationEnd");
			}
		}
	}
}
