/*
 * Shows the account detail list. initViews wires a swipe-refresh layout whose listener is this
 * activity, so each pull or auto refresh calls onRefresh. onRefresh starts an ActionTask with an
 * AccountInfoFetcher and hands the outcome to an AccountDetailCallback built around this activity.
 * Umeng page tracking opens in onResume and closes in onPause under the same page name.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.AccountInfoAdapter2;
import com.briralia.user.loader.AccountInfoFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.wapi.bean.AccountInfoBean;
import com.briralia.user.weight.AutoSwipeRefreshLayout;

import java.util.ArrayList;

public class AccountDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    Handler handler;
    TextView balanceView;
    AutoSwipeRefreshLayout refreshLayout;
    ListView listView;
    AccountInfoAdapter2 adapter;
    /**
     * Created empty at construction so it is never null; nothing in this class adds to it.
     */
    ArrayList<AccountInfoBean> accountList = new ArrayList<>();

    private void initViews() {
        setCenterTitle("账户明细");
        balanceView = (TextView) findViewById(R.id.tv_balance);
        refreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.default_color, R.color.default_color_dark);
        // The listener is registered before autoRefresh so that a refresh started on the next line
        // already reaches onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
        listView = (ListView) findViewById(R.id.listView);
        adapter = new AccountInfoAdapter2(this);
        listView.setAdapter(adapter);
    }

    private void loadAccountInfo() {
        ActionTask task = new ActionTask("accountInfo", new AccountInfoFetcher(), "Personal");
        task.setTaskCallBack(new AccountDetailCallback(this), AccountDetailActivity.this);
        // onCreate makes no direct load call, so every fetch starts here by way of onRefresh, one
        // new task per refresh.
        task.executeParallel("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        initViews();
        // Each instance has its own handler, so a result reaches the screen that asked for it.
        handler = new AccountDetailHandler(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AccountDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        loadAccountInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AccountDetailActivity");
        MobclickAgent.onResume(this);
    }
}
