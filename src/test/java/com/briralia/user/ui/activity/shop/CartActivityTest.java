/*
 * Checks the cart screen's quantity buttons, slide-to-delete and clear-all against a logged-in
 * user's cart on the server. The cart field holds the screen opened by openCart, and every helper
 * reads from it, so openCart must run first in each test. Totals are compared as the exact
 * displayed string, including the padding before the unit. The number helper reads quantities back
 * from the server.
 */
package com.briralia.user.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.task.AddToCartTask;
import com.briralia.user.task.GoodsDetailTask;
import com.briralia.user.task.LoadCartTask;
import com.briralia.user.wapi.bean.GoodsBean;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J29, J31-J33 on the cart screen the goods detail's cart button opens (user 2's seeded cart: 2 × tissue at 45.00). */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest extends ServerTestBase {

	/**
	 * Set only by openCart; tapRow and text fail if it has not run.
	 */
	private CartActivity cart;

	/**
	 * The wait ends only when the total label has the expected text, which also proves the cart
	 * has loaded.
	 */
	private void openCart(final String total) {
		cart = open(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
		waitUntil("cart total " + total, () -> total.equals(text(R.id.tv_total_price)));
	}

	private String text(int id) {
		return ((TextView) cart.findViewById(id)).getText().toString();
	}

	/**
	 * Always acts on row 0.
	 */
	private void tapRow(int id) {
		row((ListView) cart.findViewById(R.id.listView), 0).findViewById(id).performClick();
	}

	/**
	 * Returns the server's quantity as a string for the given row.
	 */
	private static String number(int row) {
		return ((List<GoodsBean>) data(new LoadCartTask())).get(row).getGoods_number();
	}

	@Test
	public void quantityStepsWithinOneToAThousand() {
		login("13800000002", "123456");
		openCart("90.0    元");
		// Going from two tissues to one halves the total, from 90.0 to 45.0.
		tapRow(R.id.tv_jian_operate);
		waitUntil("one tissue", () -> "45.0    元".equals(text(R.id.tv_total_price)));
		assertEquals("1", number(0));

		// At quantity 1 the minus button is refused with a toast, and no request is expected.
		tapRow(R.id.tv_jian_operate);
		waitForToast("数量最少啦");
		tapRow(R.id.tv_jia_operate);
		waitUntil("two tissues", () -> "90.0    元".equals(text(R.id.tv_total_price)));
		assertEquals("2", number(0));

		// The stand-in's stock (300) keeps the server below 1000, so the row is shown at the limit here.
		cart.goodsList.get(0).setGoods_number("1000");
		cart.cartAdapter.notifyDataSetChanged();
		tapRow(R.id.tv_jia_operate);
		waitForToast("数量最多啦");
		assertEquals("2", number(0));
	}

	@Test
	public void slideDeletesOneItemAndClearEmptiesTheCart() {
		login("13800000002", "123456");
		// One towel is added on top of the seeded cart: 90.0 + 39.9 = 129.9.
		GoodsBean towel = data(new GoodsDetailTask("4"));
		towel.setGoods_number("1");
		towel.setGoods_price(towel.getShop_price());
		data(new AddToCartTask(towel));
		openCart("129.9    元");

		ListView list = (ListView) cart.findViewById(R.id.listView);
		slideLeft(list, 1);
		// A positive scrollX shows the row was slid open to expose its delete action.
		assertTrue(row(list, 1).getScrollX() > 0);
		row(list, 1).findViewById(R.id.delete_action).performClick();
		waitForToast("删除成功");
		waitUntil("the towel gone", () -> "90.0    元".equals(text(R.id.tv_total_price)));
		// The remaining row must be back in its closed position after the delete.
		assertEquals(0, row(list, 0).getScrollX());
		List<GoodsBean> left = data(new LoadCartTask());
		assertEquals(1, left.size());
		assertEquals("6", left.get(0).getGoods_id());

		// The right button asks for confirmation before clearing; only the positive button clears.
		cart.findViewById(R.id.btn_right).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("清空购物车", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("清空成功");
		waitUntil("an empty cart", () -> "0.0    元".equals(text(R.id.tv_total_price)));
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(((List<?>) data(new LoadCartTask())).isEmpty());
	}
}
