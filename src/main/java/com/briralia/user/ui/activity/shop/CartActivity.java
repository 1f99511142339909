/*
 * Shopping cart screen: it loads the cart with LoadCartTask, shows the items in a swipe-to-delete
 * list with quantity controls, and displays the total. Deleting an item, changing a quantity and
 * clearing the cart each start a background task with a callback object wrapping this activity.
 * The activity is registered as the adapter's quantity and delete callback, so those edits arrive
 * through onComplete and onDelete. goodsList is the shared item list that updateTotalPrice sums
 * and the pay button forwards to order confirmation.
 */
package com.briralia.user.ui.activity.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.CartAdapter;
import com.briralia.user.adapter.CartDeleteCallback;
import com.briralia.user.cart.PairCallback;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.task.ChangeCartNumberTask;
import com.briralia.user.task.DeleteCartItemTask;
import com.briralia.user.task.LoadCartTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.wapi.bean.GoodsBean;
import com.briralia.user.weight.DelSlideListView;
import com.briralia.user.weight.DeleteListener;

import java.util.ArrayList;

public class CartActivity extends BaseActivity implements View.OnClickListener, CartDeleteCallback, PairCallback, DeleteListener {
	Handler cartHandler;

	SwipeRefreshLayout refreshLayout;

	private void removeGoods(String id) {
		// The id is the cart id handed to onDelete.
		DeleteCartItemTask task = new DeleteCartItemTask(id);
		task.setTaskCallBack(new CartRemoveCallback(this), this);
		task.executeParallel("");
	}

	private void updateGoodsNumber(String goodsId, String number) {
		// Both values are sent as strings, exactly as the adapter reported them.
		ChangeCartNumberTask task = new ChangeCartNumberTask(goodsId, number);
		task.setTaskCallBack(new CartDataCallback(this), this);
		task.executeParallel("");
	}

	final void loadCart() {
		// Only starts the request; this method itself does not touch goodsList or the list view.
		LoadCartTask task = new LoadCartTask();
		task.setTaskCallBack(new CartLoadCallback(this), this);
		task.executeParallel("");
	}

	DelSlideListView cartListView;
	CartAdapter cartAdapter;
	TextView totalPriceView;
	Button payButton;

	private void initViews() {
		payButton = (Button) findViewById(R.id.btn_to_pay);
		payButton.setOnClickListener(this);
		totalPriceView = (TextView) findViewById(R.id.tv_total_price);

		setCenterTitle("购物车");
		Button button = showRightButton();
		button.setText("清空");
		button.setOnClickListener(this);

		cartListView = (DelSlideListView) findViewById(R.id.listView);
		cartListView.setDeleteListioner(this);
		// Registering this activity for both callbacks routes quantity edits to onComplete and
		// deletions to onDelete.
		cartAdapter = new CartAdapter(this);
		cartAdapter.setQuantityCallback(this);
		cartAdapter.setDeleteCallback(this);
		cartListView.setAdapter(cartAdapter);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout1);
		refreshLayout.setColorSchemeResources(R.color.default_color, R.color.default_color_dark);
		refreshLayout.setOnRefreshListener(new CartRefreshListener(this));
	}

	/**
	 * Sums price times quantity over all items, rounded to cents. For example, price "12.5" with number "2" plus
	 * price "3" with number "1" gives 28.0, shown as "28.0    元". A non-numeric price or number
	 * throws.
	 */
	final void updateTotalPrice() {
		float totalPrice = 0;
		for (int i = 0; i < goodsList.size(); i++) {
			GoodsBean goods = goodsList.get(i);
			String goodsPriceStr = goods.getGoods_price();
			float goodsPrice = Float.parseFloat(goodsPriceStr);
			String goodsNumberStr = goods.getGoods_number();
			int goodsNumber = Integer.parseInt(goodsNumberStr);
			totalPrice += (goodsNumber * goodsPrice);
		}
		// Multiplying by 100, rounding to a whole number and dividing by 100f keeps two decimals;
		// for example, 28.456 becomes 2845.6, rounds to 2846 and ends as 28.46.
		totalPrice = Math.round(totalPrice * 100) / 100f;
		totalPriceView.setText(totalPrice + "    元");

	}

	private void showClearDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("清空购物车").setNegativeButton("取消", null)
				.setPositiveButton("清空", new CartClearDialogListener(this));
		builder.show();

	}

	final void clearCart() {
		// Empties the whole cart in one generic action request rather than deleting rows one by
		// one.
		ActionTask task = new ActionTask("cartDel", new UserFetcher(), "Order");
		task.setTaskCallBack(new CartClearCallback(this), this);
		task.executeParallel("");
	}

	@Override
	public void onDelete(String cartId) {
		removeGoods(cartId);
	}

	@Override
	public void onComplete(String goodsId, String quantity) {
		updateGoodsNumber(goodsId, quantity);
	}

	@Override
	public boolean canDelete(int position) {
		// Every row may be swiped for deletion.
		return true;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_right:
				showClearDialog();
				break;
			case R.id.btn_to_pay:
				// Tapping pay with an empty cart does nothing; otherwise the whole ArrayList goes
				// under the dataBean extra.
				if (goodsList != null && goodsList.size() > 0) {
					Intent intent = new Intent(this, ComfirmOrderActivity.class);
					intent.putExtra("dataBean", goodsList);
					startActivity(intent);
				}
		}
	}

	/**
	 * Starts empty and is never reassigned here, so an empty cart sums to 0.0.
	 */
	ArrayList<GoodsBean> goodsList = new ArrayList<GoodsBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_cart);
		initViews();
		loadCart();
		// Each instance has its own handler, so a result reaches the cart screen that asked for it.
		cartHandler = new CartHandler(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CartActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CartActivity");
		MobclickAgent.onResume(this);
	}
}
