/*
 * Shows the rebate list in a slide-to-delete list view, reusing the order management layout. Its
 * item click and delete listeners are wired to this activity, and a single ActionTask with a
 * ProfitFetcher sends its outcome to an FLManagementCallback. The operate, delete and item click
 * methods have empty bodies, and canDelete answers false, so none of them change data here.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.OrderActionCallback;
import com.briralia.user.adapter.ProfitAdapter;
import com.briralia.user.loader.ProfitFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.wapi.bean.ProfitBean;
import com.briralia.user.weight.DelSlideListView;
import com.briralia.user.weight.DeleteListener;

import java.util.ArrayList;

public class FLManagementActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,OrderActionCallback, DeleteListener {
    Handler handler;
    DelSlideListView listView;
    ProfitAdapter adapter;
    ArrayList<ProfitBean> profitList = new ArrayList<>();

    private void initViews() {
        setCenterTitle("返利管理");
        showLeftButton().setOnClickListener(this);
        listView = (DelSlideListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        // Registers this activity as the list's DeleteListener, so canDelete and onDelete below
        // are the ones the list view is given.
        listView.setDeleteListioner(this);
        adapter = new ProfitAdapter(this);
        listView.setAdapter(adapter);
    }

    private void loadProfitList() {
        ActionTask task = new ActionTask("profitList", new ProfitFetcher(), "Profit");
        task.setTaskCallBack(new FLManagementCallback(this), FLManagementActivity.this);
        task.executeParallel("");
    }

    @Override
    public void onOperate(String operatorTag) {
    }

    @Override
    public boolean canDelete(int position) {
        // Returns false for every position, whatever the row holds.
        return false;
    }

    @Override
    public void onDelete(String operatorTag) {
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
        // Uses activity_order_management, the same layout OrderManagementActivity loads, so its
        // listView has to be a DelSlideListView for the cast in initViews to succeed.
        setContentView(R.layout.activity_order_management);
        initViews();
        // Loads once per creation, after initViews has set up the list and adapter.
        loadProfitList();
        // Each instance has its own handler, so a result reaches the screen that asked for it.
        handler = new FLManagementHandler(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FLManagementActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FLManagementActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
