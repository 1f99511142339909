/*
 * Shows one order, chosen by the "orderId" intent extra, and lets the user pay for it while it is
 * unpaid. onCreate reads the ids, builds the views and starts OrderDetailTask, whose reply goes to
 * OrderDetailLoadCallback. bindOrder fills the contact fields, the total and the submit button
 * from goodsList. The submit button's tag decides whether a tap builds a ChargeBean for payment.
 * The payment result in onActivityResult is saved back with SaveOrderStatusTask, and then a dialog
 * shows the outcome.
 */
package com.briralia.user.ui.activity.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.ConfirmOrderAdapter;
import com.briralia.user.task.OrderDetailTask;
import com.briralia.user.task.SaveOrderStatusTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.DialogUtil;
import com.briralia.user.wapi.OrderTextUtil;
import com.briralia.user.wapi.bean.ChargeBean;
import com.briralia.user.wapi.bean.GoodsBean;
import com.briralia.user.weight.InScrollListView;

import java.util.ArrayList;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView usernameView;

    TextView phoneView;

    TextView addressView;

    TextView discountView;

    TextView totalPriceView;

    InScrollListView goodsListView;

    Button submitButton;

    ConfirmOrderAdapter goodsAdapter;
    String orderId;
    String orderSn;
    ArrayList<GoodsBean> goodsList=new ArrayList<>();
    GoodsBean currentOrder;
    /**
     * Submit button tags: payableTag when the order status is 0, paidTag for any other status.
     */
    int payableTag = 1;
    int paidTag = 2;
    ScrollView scrollView;
    ChargeBean charge;
    Handler handler;

    /**
     * Sends the status code as a string for orderId; failures go to OrderDetailErrorCallback.
     */
    private void updateOrderStatus(int statusCode) {
        SaveOrderStatusTask saveTask = new SaveOrderStatusTask(orderId, statusCode + "");
        saveTask.setTaskCallBack(new OrderDetailErrorCallback(this), this);
        saveTask.executeParallel("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        // orderSn is later used as the charge's order number, while orderId is used for loading
        // and status updates.
        orderSn = getIntent().getStringExtra("orderSn");
        setContentView(R.layout.activity_order_detail);
        initViews();
        loadOrderDetail();
        handler = new OrderDetailHandler(this);
    }

    private void initViews() {
        setCenterTitle("订单详情");
        showLeftButton().setOnClickListener(this);
        usernameView = (TextView) findViewById(R.id.tv_username);
        phoneView = (TextView) findViewById(R.id.tv_phonenumber);
        addressView = (TextView) findViewById(R.id.tv_address);
        discountView = (TextView) findViewById(R.id.tv_discount);
        discountView.setText("￥0.0");
        totalPriceView = (TextView) findViewById(R.id.tv_goods_total_price);
        goodsListView = (InScrollListView) findViewById(R.id.listView);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.sv1);
        goodsAdapter = new ConfirmOrderAdapter(this);
        goodsListView.setAdapter(goodsAdapter);
    }

    /**
     * The first goods item supplies the consignee, phone, address and status. With an empty
     * goodsList these views and the button tag stay as they were, and only the adapter and the
     * scroll position change.
     */
    final void bindOrder() {
        if (goodsList.size() > 0) {
            currentOrder = goodsList.get(0);
            addressView.setText(currentOrder.getUser_address());
            phoneView.setText(currentOrder.getMobile());
            usernameView.setText(currentOrder.getConsignee());
            totalPriceView.setText(computeTotal());
            submitButton.setText(OrderTextUtil.pendingPaymentText(currentOrder.getOrder_status()));
            // order_status must be a numeric string here; parseInt throws on anything else.
            if (Integer.parseInt(currentOrder.getOrder_status()) == 0) {
                submitButton.setTag(payableTag);
            } else {
                submitButton.setTag(paidTag);
            }
        }
        goodsAdapter.setItems(goodsList);
        goodsListView.setFocusable(false);
        scrollView.smoothScrollTo(0, 20);
    }

    /**
     * Sums quantity times unit price as floats and rounds to two decimals: 2 × 9.99 plus 1 × 5.5
     * is 25.48, kept as 2548 / 100f and returned as "25.48". A whole total such as 30 comes back
     * as "30.0", and an empty list as "0.0".
     */
    private String computeTotal() {
        Float result = 0f;
        for (GoodsBean g : goodsList) {
            result += Float.parseFloat(g.getGoods_number()) * Float.parseFloat(g.getGoods_price());
        }
        result = Math.round(result * 100) / 100f;
        return result.toString();
    }

    private void loadOrderDetail() {
        OrderDetailTask detailTask = new OrderDetailTask(orderId);
        detailTask.setTaskCallBack(new OrderDetailLoadCallback(this), this);
        detailTask.executeParallel("");
    }

    /**
     * Joins the result with the error and extra texts, each on its own line and only if non-empty:
     * "fail", "E" and "" give "fail\nE".
     */
    public void showPayResult(String result, String errorMsg, String extraMsg) {
        String msg = result;
        if (errorMsg != null && errorMsg.length() != 0) {
            msg += "\n" + errorMsg;
        }
        if (extraMsg != null && extraMsg.length() != 0) {
            msg += "\n" + extraMsg;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg);
        dialog.setTitle("提示");
        dialog.setPositiveButton("OK", null);
        dialog.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ping++ payment result: report the new order status and show the outcome
        if (requestCode == 51 && resultCode == Activity.RESULT_OK) {
            // -1 stays for any pay_result other than the four known strings, which then falls to
            // the default branch.
            int result = -1;
            String payResult = data.getExtras().getString("pay_result");
            // A missing pay_result ends handling here, skipping the status update, the dialog and
            // the super call.
            if (payResult == null) {
                return;
            }
            switch (payResult) {
                case "success":
                    result = 0;
                    break;
                case "fail":
                    result = 1;
                    break;
                case "cancel":
                    result = 2;
                    break;
                case "invalid":
                    result = 3;
                    break;
            }
            // Only "success" saves status 1; fail, cancel, invalid and unknown results all save
            // status 0.
            switch (result) {
                case 0:
                    updateOrderStatus(1);
                    break;
                case 1:
                    updateOrderStatus(0);
                    break;
                case 2:
                    updateOrderStatus(0);
                    break;
                case 3:
                    updateOrderStatus(0);
                    break;
                default:
                    updateOrderStatus(0);
                    break;
            }
            String errorMsg = data.getExtras().getString("error_msg");
            String extraMsg = data.getExtras().getString("extra_msg");
            showPayResult(payResult, errorMsg, extraMsg);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                exitActivity();
                break;
            case R.id.btn_submit:
                // A null tag, as before bindOrder has run, does not match payableTag, so the tap
                // does nothing.
                if (submitButton.getTag() != Integer.valueOf(paidTag)) {
                    Integer tag = (Integer) submitButton.getTag();
                    if (tag != null && tag == payableTag) {
                        charge = new ChargeBean();
                        charge.setChannel("alipay");
                        // Amount in cents from the rounded total: "25.48" gives 2548.
                        charge.setAmount(Math.round(Float.parseFloat(computeTotal()) * 100) + "");
                        charge.setOrder_no(orderSn);
                        charge.setBody("my body");
                        charge.setSubject("我相信商城商品");

                        DialogUtil.showPayTypeMenu(this, charge);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderDetailActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderDetailActivity");
        MobclickAgent.onPause(this);
    }
}
