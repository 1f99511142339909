/*
 * Manages the user's orders in a slide-to-delete list. onCreate loads the list through an
 * ActionTask with an OrderFetcher. Row actions come back into this activity: onOperate sends
 * cancelOrder and onDelete sends delOrder through orderAction with the row's operator tag. Tapping
 * a row opens OrderDetailActivity with that order's serial number and id, and the outcomes of
 * loads and actions go to callbacks holding this activity.
 */
package com.briralia.user.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.OrderActionCallback;
import com.briralia.user.adapter.OrderManagementAdapter;
import com.briralia.user.loader.OrderFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.task.OrderActionTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.ui.activity.shop.OrderDetailActivity;
import com.briralia.user.wapi.bean.OrderBean;
import com.briralia.user.weight.DelSlideListView;
import com.briralia.user.weight.DeleteListener;

import java.util.ArrayList;

public class OrderManagementActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,OrderActionCallback, DeleteListener {
    Handler handler;
    DelSlideListView listView;
    OrderManagementAdapter adapter;
    ArrayList<OrderBean> orderList = new ArrayList<>();

    /**
     * Builds one OrderActionTask per action; the action name also goes to OrderOperationCallback,
     * so the callback receives whether it is reporting a cancel or a delete.
     */
    private void orderAction(String name, String tag) {
        OrderActionTask task = new OrderActionTask(name, tag);
        task.setTaskCallBack(new OrderOperationCallback(this, name), this);
        task.executeParallel("");
    }

    private void initViews() {
        setCenterTitle("订单管理");
        showLeftButton().setOnClickListener(this);
        listView = (DelSlideListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        listView.setDeleteListioner(this);
        adapter = new OrderManagementAdapter(this);
        // The adapter receives this activity as its OrderActionCallback, the path by which an
        // operation on a row can reach onOperate.
        adapter.setCallback(this);
        listView.setAdapter(adapter);
    }

    /**
     * Package-private and final, so same-package classes can request a reload; onCreate also uses
     * it for the first load.
     */
    final void loadOrderList() {
        ActionTask task = new ActionTask("orderList", new OrderFetcher(), "Order");
        task.setTaskCallBack(new OrderManagementCallback(this), OrderManagementActivity.this);
        task.executeParallel("");
    }

    @Override
    public void onOperate(String operatorTag) {
        orderAction("cancelOrder", operatorTag);
    }

    @Override
    public boolean canDelete(int position) {
        // Every position is reported deletable, unlike the rebate screen, which answers false.
        return true;
    }

    @Override
    public void onDelete(String operatorTag) {
        orderAction("delOrder", operatorTag);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                exitActivity();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_management);
        initViews();
        loadOrderList();
        handler = new OrderManagementHandler(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderManagementActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderManagementActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(OrderManagementActivity.this, OrderDetailActivity.class);
        // orderList.get throws IndexOutOfBoundsException when position lies outside the list, so
        // orderList has to hold the rows in the same order the adapter shows them.
        intent.putExtra("orderSn", orderList.get(position).getOrder_sn());
        intent.putExtra("orderId", orderList.get(position).getOrder_id());
        startActivity(intent);
    }
}
