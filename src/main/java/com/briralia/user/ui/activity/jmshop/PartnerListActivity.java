/*
 * Lists the user's partners at one level, taken from the dataBean extra (1 when absent), in a
 * ListView under a pull-to-refresh layout. Each refresh runs a PartnerListTask for that level, and
 * PartnerListResultCallback receives the result; the left button closes the screen.
 */
package com.briralia.user.ui.activity.jmshop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.PartnerListAdapter;
import com.briralia.user.task.PartnerListTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.wapi.bean.UserBean;
import com.briralia.user.weight.AutoSwipeRefreshLayout;

import java.util.ArrayList;

/**
 * 我的盟友
 */
public class PartnerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    int level = 1;
    ArrayList<UserBean> partners = new ArrayList<>();
    AutoSwipeRefreshLayout swipeRefreshLayout;
    ListView listView;
    PartnerListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The level must be read before initViews, which picks the title from it and feeds
        // loadData.
        level = getIntent().getIntExtra("dataBean", 1);
        setContentView(R.layout.activity_partner_list);

        initViews();
    }

    private void loadData() {
        PartnerListTask task = new PartnerListTask(level);
        task.setTaskCallBack(new PartnerListResultCallback(this), this);
        task.executeParallel("");
    }

    private void initViews() {
        // Levels 1 to 3 get a title; any other level leaves the title text unchanged.
        switch (level) {
            case 1:
                setCenterTitle("我的一级股东");
                break;
            case 2:
                setCenterTitle("我的二级股东");
                break;
            case 3:
                setCenterTitle("我的三级股东");
                break;
        }

        showLeftButton().setOnClickListener(this);

        swipeRefreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.default_color, R.color.default_color_dark);
        swipeRefreshLayout.setOnRefreshListener(this);
        // loadData runs only from onRefresh; onCreate starts no load besides this autoRefresh
        // call.
        swipeRefreshLayout.autoRefresh();

        listView = (ListView) findViewById(R.id.listView);
        adapter = new PartnerListAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                exitActivity();
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brackets this screen for the analytics library, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("PartnerListActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PartnerListActivity");
        MobclickAgent.onPause(this);
    }
}
