/*
 * Runs the confirm-order screen from a filled cart through choosing another address, submitting,
 * and returning from payment. It then checks the new order on the list, on the server and on its
 * detail screen. A second test opens the screen with a buy-now list for a user with no address and
 * checks the prompts and the refusal to submit. Server state is seeded beforehand with cart, goods
 * and address tasks, and request codes tell which activity each launch belongs to.
 */
package com.briralia.user.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.loader.OrderFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.task.ActionTask;
import com.briralia.user.task.AddAddressTask;
import com.briralia.user.task.AddToCartTask;
import com.briralia.user.task.GoodsDetailTask;
import com.briralia.user.task.OrderDetailTask;
import com.briralia.user.ui.activity.mine.OrderManagementActivity;
import com.briralia.user.wapi.bean.AddressBean;
import com.briralia.user.wapi.bean.GoodsBean;
import com.briralia.user.wapi.bean.OrderBean;
import com.pingplusplus.android.PaymentActivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36-J38 on the confirm-order screen, and its message when there is no address (J35, J37). */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest extends ServerTestBase {

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Loads goods from the server and makes it an order line: the quantity is set, and the price
	 * is set to the shop price, so the line total is quantity × shop price.
	 */
	private static GoodsBean goods(String id, String number) {
		GoodsBean goods = data(new GoodsDetailTask(id));
		goods.setGoods_number(number);
		goods.setGoods_price(goods.getShop_price());
		return goods;
	}

	@Test
	public void otherAddressIsChosenOrderSubmittedAndLeftUnpaidByThePaymentStandIn() {
		login("13800000001", "123456");
		// Three of goods 4 at 39.90 each give the 119.7 total asserted below.
		data(new AddToCartTask(goods("4", "3")));
		AddressBean office = new AddressBean();
		office.setUser_id(SessionStore.getUserId());
		office.setConsignee("张丽");
		office.setMobile("13900000001");
		office.setCountry("中国");
		office.setProvince("上海");
		office.setCity("上海");
		office.setDistrict("浦东新区");
		office.setAddress("世纪大道100号");
		// A second address for this user, so the chooser lists two rows; the seeded default stays
		// the one shown first.
		data(new AddAddressTask(office));

		CartActivity cart = open(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
		waitForTasks();
		// totals are rounded to cents: 3 × 39.90 in float is 119.700005
		assertEquals("119.7    元", text(cart, R.id.tv_total_price));
		cart.findViewById(R.id.btn_to_pay).performClick();
		final ComfirmOrderActivity confirm = openNext(cart, ComfirmOrderActivity.class);
		// The confirm screen starts on the user's default address, not the one just added.
		waitUntil("the default address", () -> "张明".equals(text(confirm, R.id.tv_username)));
		waitForTasks();
		assertEquals("119.7", text(confirm, R.id.tv_goods_total_price));

		confirm.findViewById(R.id.ll_choose_address).performClick();
		// Request code 200 marks the address chooser launch, whose result updates the confirm
		// screen.
		assertEquals(200, shadowOf(confirm).peekNextStartedActivityForResult().requestCode);
		ChooseAddressActivity chooser = openNext(confirm, ChooseAddressActivity.class);
		final ListView list = (ListView) chooser.findViewById(R.id.listView);
		waitUntil("the addresses", () -> list.getAdapter().getCount() == 2);
		// Opened from the confirm screen, a row tap picks that address and finishes the chooser
		// instead of opening the form.
		list.performItemClick(row(list, 1), 1, 1);
		assertTrue(chooser.isFinishing());
		returnResult(confirm, chooser);
		waitForTasks();
		assertEquals("张丽", text(confirm, R.id.tv_username));
		assertEquals("上海上海浦东新区世纪大道100号", text(confirm, R.id.tv_address));

		confirm.findViewById(R.id.btn_submit).performClick();
		// Submitting creates the order before the pay-type popup appears, so the test waits for
		// the popup.
		waitUntil("the pay popup", () -> latestPopup() != null && latestPopup().isShowing());
		latestPopup().getContentView().findViewById(R.id.ibtn_alipay).performClick();
		waitUntil("the payment screen", () -> shadowOf(confirm).peekNextStartedActivityForResult() != null
				&& shadowOf(confirm).peekNextStartedActivityForResult().requestCode == 51);
		assertEquals(51, shadowOf(confirm).peekNextStartedActivityForResult().requestCode);
		PaymentActivity payment = openNext(confirm, PaymentActivity.class);
		// After payment returns, the confirm screen finishes and starts the order list, which
		// openNext below picks up.
		returnResult(confirm, payment);
		waitForTasks();
		assertTrue(confirm.isFinishing());

		final OrderManagementActivity orders = openNext(confirm, OrderManagementActivity.class);
		final ListView rows = (ListView) orders.findViewById(R.id.listView);
		// Two orders: the one just submitted plus the one the user already had.
		waitUntil("my orders", () -> rows.getAdapter().getCount() == 2);
		assertEquals("订单状态：未支付", ((TextView) row(rows, 0).findViewById(R.id.tv_orderStatus)).getText());
		OrderBean order = ((List<OrderBean>) data(new ActionTask("orderList", new OrderFetcher(), "Order"))).get(0);
		assertEquals("0", order.getOrder_status());
		// The server keeps two decimals, while the screens show one.
		assertEquals("119.70", order.getGoods_amount());
		// The order's lines carry the chosen address, not the default.
		List<GoodsBean> lines = data(new OrderDetailTask(order.getOrder_id()));
		assertEquals("上海上海浦东新区世纪大道100号", lines.get(0).getUser_address());
		final OrderDetailActivity detail = open(OrderDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", order.getOrder_id()));
		waitUntil("the order's total", () -> "119.7".equals(text(detail, R.id.tv_goods_total_price)));
	}

	@Test
	public void withoutAnAddressSubmitAsksForOne() {
		login("13800000003", "123456");
		ArrayList<GoodsBean> buyNow = new ArrayList<>();
		// Passed as the dataBean extra, this list stands in for the cart as the buy-now goods.
		buyNow.add(goods("9", "1"));
		final ComfirmOrderActivity confirm = open(ComfirmOrderActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ComfirmOrderActivity.class).putExtra("dataBean", buyNow));
		waitUntil("the prompts", () -> "您还没有可选联系人".equals(text(confirm, R.id.tv_username)));
		assertEquals("您还没有可选地址，点击添加新地址", text(confirm, R.id.tv_address));
		// One of goods 9 gives the total 718.0.
		assertEquals("718.0", text(confirm, R.id.tv_goods_total_price));
		waitForTasks();
		confirm.findViewById(R.id.btn_submit).performClick();
		// With no address, submitting is refused by a toast and no order is created.
		waitForToast("请选择地址");
	}

	/**
	 * Read fresh on each call, so a popup created after a wait begins is still seen.
	 */
	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
