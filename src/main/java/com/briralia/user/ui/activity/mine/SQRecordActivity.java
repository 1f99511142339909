/*
 * Shows the user's application records. initViews sets up a swipe-refresh layout with this
 * activity as listener and asks it to refresh at once. Each onRefresh starts an ActionTask named
 * personalApply with an AccountInfoFetcher, whose outcome goes to an SQRecordCallback. It shares
 * the fetcher and bean type with the account detail screen but uses a different action name and
 * AccountInfoAdapter. The back button closes the screen, and Umeng tracking is paired across
 * onResume and onPause.
 */
package com.briralia.user.ui.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.AccountInfoAdapter;
import com.briralia.user.loader.AccountInfoFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.wapi.bean.AccountInfoBean;
import com.briralia.user.weight.AutoSwipeRefreshLayout;

import java.util.ArrayList;

public class SQRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {
    Handler handler;
    AutoSwipeRefreshLayout refreshLayout;
    ListView listView;
    AccountInfoAdapter adapter;
    /**
     * Starts empty so it is never null; nothing in this class adds to it.
     */
    ArrayList<AccountInfoBean> applyList = new ArrayList<>();

    private void initViews() {
        showLeftButton().setOnClickListener(this);
        setCenterTitle("申请记录");
        refreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.default_color, R.color.default_color_dark);
        // Registered before autoRefresh so that a refresh started on the next line already reaches
        // onRefresh.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();
        listView = (ListView) findViewById(R.id.listView);
        adapter = new AccountInfoAdapter(this);
        listView.setAdapter(adapter);
    }

    private void loadApplyList() {
        ActionTask task = new ActionTask("personalApply", new AccountInfoFetcher(), "Personal");
        task.setTaskCallBack(new SQRecordCallback(this), SQRecordActivity.this);
        task.executeParallel("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sq_record);
        initViews();
        // Each instance has its own handler, so a result reaches the screen that asked for it.
        handler = new SQRecordHandler(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SQRecordActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        // This is the only route to a fetch, since onCreate makes no direct load call; each pull
        // or auto refresh issues one new task.
        loadApplyList();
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
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SQRecordActivity");
        MobclickAgent.onResume(this);
    }
}
