/*
 * Drives the order list and order detail screens against a live server as one logged-in user. It
 * checks what each row shows, then cancels an order, deletes one by sliding its row open, and
 * starts a payment. Most outcomes are checked twice: on screen through the adapter and its row
 * views, and on the server through a fresh order-list task. A change that updates only the UI or
 * only the server therefore fails. The pay test points the shop.server property at an unreachable
 * path and back, so every request between those two steps fails.
 */
package com.briralia.user.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.loader.OrderFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.ui.activity.MainTabActivity;
import com.briralia.user.ui.activity.shop.OrderDetailActivity;
import com.briralia.user.wapi.bean.OrderBean;
import com.pingplusplus.android.PaymentActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J45-J49: user 3's orders (seed: order 4 unpaid, 88.00; order 2 paid, 718.00). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends ServerTestBase {

	/**
	 * The id must name a TextView inside this view's tree, or the cast or the lookup fails.
	 */
	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Searches from the window's decor view, so ids anywhere in the activity's window are found.
	 */
	private static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/**
	 * Polls for exactly count rows, not at least count, so the same helper also waits for a
	 * deletion to shrink the list.
	 */
	private static ListView waitForOrders(Activity orders, final int count) {
		final ListView list = (ListView) orders.findViewById(R.id.listView);
		waitUntil(count + " orders", () -> list.getAdapter().getCount() == count);
		return list;
	}

	/**
	 * Reads the logged-in user's orders straight from the server, so assertions see persisted
	 * state rather than what the adapter holds.
	 */
	private static List<OrderBean> serverOrders() {
		return data(new ActionTask("orderList", new OrderFetcher(), "Order"));
	}

	/**
	 * Opens the order list directly instead of going through the Mine tab.
	 */
	private static OrderManagementActivity openOrders() {
		return open(OrderManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderManagementActivity.class));
	}

	@Test
	public void ordersFromTheMineTabShowTheirStatusAndAnUnpaidOneCancels() {
		login("13800000003", "123456");
		MainTabActivity main = openTab(R.id.tab_mine);
		main.findViewById(R.id.orderManage).performClick();
		final OrderManagementActivity orders = openNext(main, OrderManagementActivity.class);
		final ListView list = waitForOrders(orders, 2);
		// The assertions rely on the server listing the unpaid order first and the paid one
		// second.
		View unpaid = row(list, 0), paid = row(list, 1);
		assertEquals("订单号：20160620000004", text(unpaid, R.id.tv_orderNo));
		assertEquals("订单金额：88.00", text(unpaid, R.id.tv_orderPrice));
		assertEquals("订单状态：未支付", text(unpaid, R.id.tv_orderStatus));
		assertEquals("取消订单", text(unpaid, R.id.tv_operate));
		assertEquals("订单状态：已支付", text(paid, R.id.tv_orderStatus));
		assertEquals("评论", text(paid, R.id.tv_operate));

		// The toast alone does not show the list was refreshed, so the next step polls the
		// adapter's first item until its status reads "2".
		unpaid.findViewById(R.id.tv_operate).performClick();
		waitForToast("取消成功");
		waitUntil("the cancelled status", () -> "2".equals(((OrderBean) list.getAdapter().getItem(0)).getOrder_status()));
		assertEquals("订单状态：已取消", text(row(list, 0), R.id.tv_orderStatus));
		assertEquals("", text(row(list, 0), R.id.tv_operate));
		// performClick returns false when no click listener is attached, so this checks that the
		// row lost its cancel listener, not just its label.
		assertFalse(row(list, 0).findViewById(R.id.tv_operate).performClick()); // the reused row no longer cancels
		assertEquals("2", serverOrders().get(0).getOrder_status());
	}

	@Test
	public void slidingARowOpenDeletesItsOrder() {
		login("13800000003", "123456");
		OrderManagementActivity orders = openOrders();
		ListView list = waitForOrders(orders, 2);
		// Row 1 is the paid order, so only order "4" should be left afterwards, both on screen and
		// on the server.
		slideLeft(list, 1);
		row(list, 1).findViewById(R.id.delete_action).performClick();
		waitForToast("删除成功");
		waitForOrders(orders, 1);
		List<OrderBean> left = serverOrders();
		assertEquals(1, left.size());
		assertEquals("4", left.get(0).getOrder_id());
	}

	@Test
	public void detailShowsTheOrderAndPayingLeavesItUnpaid() {
		login("13800000003", "123456");
		// a detail that did not arrive has nothing to pay: 去支付 does nothing
		System.setProperty("shop.server", server.root() + "/down");
		OrderDetailActivity unloaded = open(OrderDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "4"));
		waitForToast("网络连接失败，请检查网络");
		// With no detail loaded, the pay button must not show the pay-type popup; assertNull
		// relies on no popup having been shown earlier in this test.
		unloaded.findViewById(R.id.btn_submit).performClick();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		// Restored before the list opens; otherwise every later request in this test would fail as
		// well.
		System.setProperty("shop.server", server.root());

		OrderManagementActivity orders = openOrders();
		ListView list = waitForOrders(orders, 2);
		list.performItemClick(row(list, 0), 0, 0);
		final OrderDetailActivity detail = openNext(orders, OrderDetailActivity.class);
		waitUntil("the order's address", () -> "王强".equals(text(detail, R.id.tv_username)));
		assertEquals("13800000003", text(detail, R.id.tv_phonenumber));
		assertEquals("北京北京朝阳区建国路88号", text(detail, R.id.tv_address));
		// The detail formats the amount with one decimal, while the list row shows two.
		assertEquals("88.0", text(detail, R.id.tv_goods_total_price));
		assertEquals("￥0.0", text(detail, R.id.tv_discount));
		assertEquals("去支付", text(detail, R.id.btn_submit));
		assertEquals(1, ((ListView) detail.findViewById(R.id.listView)).getAdapter().getCount());

		detail.findViewById(R.id.btn_submit).performClick();
		PopupWindow payTypes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Choosing a pay type is what starts the payment screen, which is polled for below.
		payTypes.getContentView().findViewById(R.id.ibtn_alipay).performClick();
		// Request code 51 marks the payment launch; the check for non-null guards the first polls,
		// before anything has been started.
		waitUntil("the payment screen", () -> shadowOf(detail).peekNextStartedActivityForResult() != null
				&& shadowOf(detail).peekNextStartedActivityForResult().requestCode == 51);
		assertEquals(51, shadowOf(detail).peekNextStartedActivityForResult().requestCode);
		// The payment result reports a user cancellation, so the dialog shows it and the server
		// keeps the order at status "0".
		returnResult(detail, openNext(detail, PaymentActivity.class));
		waitForTasks();
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(result).getTitle());
		assertEquals("cancel\nuser_cancelled", shadowOf(result).getMessage());
		assertEquals("0", serverOrders().get(0).getOrder_status());
	}
}
