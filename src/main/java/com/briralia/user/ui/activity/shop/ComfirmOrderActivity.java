/*
 * Confirm-order screen: it takes the goods list passed under the "dataBean" extra, shows it with a
 * computed total, and loads the default address, which the user can change through
 * ChooseAddressActivity. Submitting builds an "id-number" string from the goods and sends it with
 * the address id through OrderAddTask. Payment builds a ChargeBean from the same total in cents
 * and the order serial in orderBean. The pay result that comes back under REQ_UPAY is saved as an
 * order status, and then the user moves to order management. All server work runs in background
 * tasks whose callbacks receive this activity.
 */
package com.briralia.user.ui.activity.shop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.ConfirmOrderAdapter;
import com.briralia.user.loader.ScoreFetcher;
import com.briralia.user.task.PayTask;
import com.briralia.user.task.ActionTask;
import com.briralia.user.task.TagAddressTask;
import com.briralia.user.task.OrderAddTask;
import com.briralia.user.task.SaveOrderStatusTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.ui.activity.mine.OrderManagementActivity;
import com.briralia.user.utils.AnimationHelper;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.AddressBean;
import com.briralia.user.wapi.bean.ChargeBean;
import com.briralia.user.wapi.bean.GoodsBean;
import com.briralia.user.wapi.bean.OrderBean;
import com.briralia.user.weight.InScrollListView;

import java.util.ArrayList;

/**
 * 确认订单
 */
public class ComfirmOrderActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code that the pay-result branch of onActivityResult matches against.
	 */
	static final int REQ_UPAY = 51;
	/**
	 * Created in onCreate; onActivityResult posts message 55 to it after a new address arrives.
	 */
	Handler handler;

	TextView usernameText, phoneText, addressText,// 地址信息view
			scoreText, balanceText, discountText,// 积分,余额,优惠券view
			totalPriceText;// 订单总计
	CheckBox scoreCheckBox, balanceCheckBox, discountCheckBox;
	Button submitButton;// 提交订单按钮
	EditText leaveMessageEdit;
	InScrollListView goodsListView;// 商品列表
	ConfirmOrderAdapter goodsAdapter;// 商品列表adapter

	LinearLayout addressLayout;
	// /////////////////////////////////////util Class
	AddressBean addressBean;// 收获地址
	ArrayList<GoodsBean> goodsList = new ArrayList<>();// 商品列表
	// ///////////////////////////////////////////////util variable
	String goodsIds = "";
	/**
	 * Read by updateOrderStatus and startPayment for the order id and serial, so it must be
	 * non-null before either runs; no method here assigns it.
	 */
	OrderBean orderBean;
	ChargeBean chargeBean;

	/**
	 * 更新订单状态
	 */
	private void updateOrderStatus(int orderStatus) {
		// The status goes to the server as a string; onActivityResult passes 1 for a "success" pay
		// result and 0 for every other result.
		SaveOrderStatusTask task = new SaveOrderStatusTask(orderBean.getOrder_id(), orderStatus + "");
		task.setTaskCallBack(new ConfirmOrderErrorCallback(this), this);
		task.executeParallel("");
	}

	/**
	 * 拼装商品id串
	 */
	private void buildGoodsIds() {
		// 拼装商品id
		goodsIds = "";
		// Each item becomes "goodsId-number,", so goods 12 x2 and 7 x1 give "12-2,7-1," and the
		// trim below leaves "12-2,7-1". The last character is removed unconditionally, so at least
		// one item is expected.
		for (int i = 0; i < goodsList.size(); i++) {
			GoodsBean goodsBean = goodsList.get(i);
			goodsIds = goodsIds + goodsBean.getGoods_id() + "-"
					+ goodsBean.getGoods_number() + ",";
		}
		// 去掉最后一个逗号
		goodsIds = goodsIds.substring(0, goodsIds.length() - 1);
	}

	/**
	 * 提交订单操作
	 */
	private void submitOrder() {
		// The id string is rebuilt before the address check, so it always reflects the current
		// goodsList.
		buildGoodsIds();
		// 如果地址为空则提示地址不能为空
		if (addressBean == null || addressBean.getAddress_id() == null
				|| addressBean.getAddress_id().equals("")) {
			ToastUtils.showShortToast("请选择地址");
			return;
		}
		// 提交订单
		OrderAddTask task = new OrderAddTask(goodsIds, addressBean.getAddress_id());
		task.setTaskCallBack(new ConfirmOrderSubmitCallback(this), this);
		task.executeParallel("");
	}

	/**
	 * 加载添加的商品
	 */
	private void loadIntentData() {
		// 获取传递过来的商品列表
		Intent intent = getIntent();
		// Replaces the field's initial empty list with the list the caller put under "dataBean",
		// for example the one-item list from GoodsDetailsActivity's buy-now button.
		goodsList = (ArrayList<GoodsBean>) intent.getSerializableExtra("dataBean");
		// 并且装载到listview
		goodsAdapter.setItems(goodsList);
		// The total is computed only after goodsList is replaced, because calculateTotal reads the
		// field.
		totalPriceText.setText(calculateTotal());
	}

	/**
	 * 加载默认收货地址
	 */
	private void loadDefaultAddress() {
		// The default address arrives asynchronously through ConfirmOrderAddressCallback; until
		// then addressBean is null and submitOrder stops at its address check.
		TagAddressTask task = new TagAddressTask();
		task.setTaskCallBack(new ConfirmOrderAddressCallback(this), this);

		task.executeParallel("");
	}

	/**
	 * Sums price times quantity over goodsList and rounds the sum to two decimals.
	 */
	private String calculateTotal() {
		float sum = 0;
		for (GoodsBean goodsBean : goodsList) {
			// The shop price is used when present; the goods price is used only when the shop
			// price is null.
			String price = goodsBean.getShop_price() == null ? goodsBean.getGoods_price() : goodsBean.getShop_price();
			// A null quantity counts as zero, so that item adds nothing to the sum.
			String quantity = goodsBean.getGoods_number() == null ? "0" : goodsBean.getGoods_number();
			float unitPrice = Float.parseFloat(price);
			float count = Float.parseFloat(quantity);
			sum += unitPrice * count;
		}
		// Rounds to cents: a sum of 19.999 gives Math.round(1999.9) = 2000, and 2000 / 100f =
		// 20.0, returned as "20.0"; a whole amount keeps one decimal digit.
		return "" + Math.round(sum * 100) / 100f;
	}

	private void initViews() {
		setCenterTitle("确认订单");
		addressLayout = (LinearLayout) findViewById(R.id.ll_choose_address);
		addressLayout.setOnClickListener(this);
		showLeftButton().setOnClickListener(this);

		usernameText = (TextView) findViewById(R.id.tv_username);
		phoneText = (TextView) findViewById(R.id.tv_phonenumber);
		addressText = (TextView) findViewById(R.id.tv_address);
		// 积分
		scoreText = (TextView) findViewById(R.id.tv_score);
		// The score, balance and discount rows start as label plus 0, and nothing in this class
		// updates them.
		scoreText.setText(getResources().getString(R.string.labelScore) + 0);
		scoreCheckBox = (CheckBox) findViewById(R.id.cb_score);
		// 余额
		balanceText = (TextView) findViewById(R.id.tv_yue);
		balanceText.setText(getResources().getString(R.string.labelYue) + 0);
		balanceCheckBox = (CheckBox) findViewById(R.id.cb_yue);

		// 打折券
		discountText = (TextView) findViewById(R.id.tv_discount);
		discountText.setText(getResources().getString(R.string.labelDiscount) + 0);
		discountCheckBox = (CheckBox) findViewById(R.id.cb_discount);

		// 订单总计
		totalPriceText = (TextView) findViewById(R.id.tv_goods_total_price);

		// 提交订单
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);

		// 留言
		leaveMessageEdit = (EditText) findViewById(R.id.et_custom_leave_msg);

		// 商品Listview
		goodsListView = (InScrollListView) findViewById(R.id.listView);
		goodsAdapter = new ConfirmOrderAdapter(this);
		// The adapter starts empty and loadIntentData fills it, so initViews must run first.
		goodsListView.setAdapter(goodsAdapter);
	}

	/**
	 * Requests "scoreDetail" in the "Personal" group through ScoreFetcher;
	 * ConfirmOrderScoreCallback receives the result.
	 */
	final void loadScore() {
		ActionTask task = new ActionTask("scoreDetail", new ScoreFetcher(), "Personal");
		task.setTaskCallBack(new ConfirmOrderScoreCallback(this), this);
		task.executeParallel("");
	}

	/**
	 * Shows a full-screen, focusable popup at the bottom of rl_root. Tapping its top area closes
	 * it, and the WeChat and Alipay buttons each get a listener that holds the popup and its
	 * content view.
	 */
	final void showPayPopup() {
		View contentView = getLayoutInflater().inflate(
				R.layout.layout_choose_pay_type, null);
		contentView.startAnimation(AnimationHelper.createSlideUpAnimation());
		// 创建支付方式弹窗
		final PopupWindow popup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, true);
		popup.setTouchable(true);
		// 0x80000000 is half-transparent black, drawn as a dimmed backdrop behind the choices.
		popup.setBackgroundDrawable(new ColorDrawable(0x80000000));
		popup.update();
		popup.showAtLocation((View) findViewById(R.id.rl_root),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		popup.setOnDismissListener(new PopupDismissListener(this));
		// 顶部
		contentView.findViewById(R.id.view_top).setOnClickListener(
				new PopupCloseClickListener(this, popup));
		// 微信支付
		((ImageButton) contentView.findViewById(R.id.ibtn_wechat)).setOnClickListener(
				new WeChatPayClickListener(this, contentView, popup));
		// 支付宝支付
		((ImageButton) contentView.findViewById(R.id.ibtn_alipay)).setOnClickListener(
				new PayClickListener(this, contentView, popup));
	}

	/**
	 * The amount comes from the displayed total and not from a server value, for example "25.5"
	 * becomes 2550.0 and then "2550" cents. The channel is always "alipay".
	 */
	final void startPayment() {
		// 先调用服务器，生成Charge对象返回
		chargeBean = new ChargeBean();
		// 支付渠道(alipay, wx)
		chargeBean.setChannel("alipay");
		// 支付金额 (单位:分)
		float amountFloat = Float.parseFloat(calculateTotal());
		amountFloat = amountFloat * 100;
		// Math.round removes float noise, for example 2549.9998 becomes 2550, before the amount is
		// sent as whole cents.
		String amount = Math.round(amountFloat) + "";
		chargeBean.setAmount(amount);
		chargeBean.setOrder_no(orderBean.getOrder_sn());

		// 商品描述(可选)
		chargeBean.setBody("my body");
		// 商品标题(可选)
		chargeBean.setSubject("我相信商城商品");

		PayTask task = new PayTask(chargeBean);
		task.setTaskCallBack(new ComfirmOrderPayCallback(this), this);
		task.executeParallel("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 监听到返回值，更新地址信息
		if (resultCode == 200) {
			// The address screen returns result code 200 with the chosen AddressBean under
			// "dataBean"; this branch checks only the result code.
			addressBean = (AddressBean) data.getSerializableExtra("dataBean");
			handler.sendEmptyMessage(55);

		}
		/** 支付返回结果处理 */
		if (requestCode == REQ_UPAY && resultCode == RESULT_OK) {
			/* 支付页面返回处理 */
			String result = data.getExtras().getString("pay_result");
			// If pay_result is missing, the method returns here, with no status update and no
			// navigation.
			if (result == null)
				return;
			// Only "success" maps to status 1; "fail", "cancel", "invalid" and any unknown value
			// all map to 0.
			switch (result) {
			case "success":
				updateOrderStatus(1);
				break;
			case "fail":
				updateOrderStatus(0);
				break;
			case "cancel":
				updateOrderStatus(0);
				break;
			case "invalid":
				updateOrderStatus(0);
				break;
			default:
				// 未知情况
				updateOrderStatus(0);
				break;
			}
			String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
			String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
			// After any pay result the user goes to order management and this screen closes.
			startActivity(new Intent(ComfirmOrderActivity.this,
					OrderManagementActivity.class));
			exitActivity();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_choose_address:
			// The address picker gets the extra "dataBean" = 1 and is started with request code
			// 200.
			Intent intent = new Intent(this, ChooseAddressActivity.class);
			intent.putExtra("dataBean", 1);
			startActivityForResult(intent, 200);
			break;
		case R.id.btn_submit:
			submitOrder();
			break;
		case R.id.btn_left:
			exitActivity();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comfirm_order);
		initViews();
		loadIntentData();
		// Order matters: initViews creates the views and the adapter that loadIntentData fills,
		// and the address request starts only after both.
		loadDefaultAddress();
		handler = new ConfirmOrderHandler(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page end and pause are reported here, paired with the page start and resume reported in
		// onResume.
		MobclickAgent.onPageEnd("ComfirmOrderActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ComfirmOrderActivity");
		MobclickAgent.onResume(this);
	}
}
