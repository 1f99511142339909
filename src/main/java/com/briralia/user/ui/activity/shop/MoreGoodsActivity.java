/*
 * Lists goods of one type, given by the "goodsType" intent extra (default 1), in a grid that can
 * be re-sorted and refreshed. Every load goes through loadGoods, which starts a SearchTask with
 * the current type and sort code and reports to MoreGoodsLoadCallback. onCreate, pull-to-refresh
 * and the first two sort buttons call it directly, while the price button reloads through
 * MoreGoodsSortClickListener. Tapping a grid item opens GoodsDetailsActivity with that item's
 * goods id.
 */
package com.briralia.user.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.ShopGoodsAdapter;
import com.briralia.user.task.SearchTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.wapi.bean.GoodsBean;

import java.util.ArrayList;

public class MoreGoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    SwipeRefreshLayout refreshLayout;

    GridView goodsGrid;

    RadioGroup sortGroup;

    RadioButton comprehensiveButton;

    RadioButton salesButton;

    RadioButton priceButton;

    ShopGoodsAdapter goodsAdapter;
    ArrayList<GoodsBean> goodsList = new ArrayList<GoodsBean>();
    int defaultTag = 1;
    int secondaryTag = 2;
    /**
     * Sort code sent to SearchTask: 0 for the first button and 3 for the second; onCheckedChanged
     * leaves it as it is when the third is checked.
     */
    int sortType = 0;
    int goodsType = 1;

    /**
     * Turns on the refresh spinner and starts a new task on each call; tasks run in parallel, and
     * nothing here stops an earlier load that is still running.
     */
    final void loadGoods(int type, int sort) {
        refreshLayout.setRefreshing(true);
        SearchTask task = new SearchTask(type, sort);
        task.setTaskCallBack(new MoreGoodsLoadCallback(this), this);
        task.executeParallel("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_goods);
        // The extra must be read before the first loadGoods below, which uses goodsType.
        goodsType = getIntent().getIntExtra("goodsType", 1);
        setCenterTitle(getIntent().getStringExtra("titleStr"));
        initViews();
        loadGoods(goodsType, sortType);
    }

    /**
     * Initialized with the object, so it already exists before onCreate and before any load reply.
     */
    Handler handler = new MoreGoodsHandler(this);

    private void initViews() {
        showLeftButton().setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        goodsGrid = (GridView) findViewById(R.id.gridView);
        goodsAdapter = new ShopGoodsAdapter(this);
        goodsGrid.setAdapter(goodsAdapter);
        goodsGrid.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.default_color);

        sortGroup = (RadioGroup) findViewById(R.id.radioGroup);
        comprehensiveButton = (RadioButton) findViewById(R.id.rb1);
        comprehensiveButton.setText("综合");
        salesButton = (RadioButton) findViewById(R.id.rb2);
        salesButton.setText("销量");
        priceButton = (RadioButton) findViewById(R.id.rb3);
        priceButton.setText("价格");
        priceButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.red_up), null);

        ((RadioButton) sortGroup.getChildAt(0)).setChecked(true);
        // Registered after the first button is checked, so that initial check does not fire
        // onCheckedChanged and start a second load beside the one in onCreate.
        sortGroup.setOnCheckedChangeListener(this);
        priceButton.setOnClickListener(new MoreGoodsSortClickListener(this));
    }

    @Override
    public void onRefresh() {
        loadGoods(goodsType, sortType);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.gridView:
                // Indexes goodsList by grid position, so goodsList must hold the adapter's items
                // in the same order.
                String goods_id = goodsList.get(position).getGoods_id();
                Intent intent = new Intent(this, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", goods_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb1) {
            sortType = 0;
        } else if (checkedId == R.id.rb2) {
            sortType = 3;
        }
        // rb3 reloads from its click listener; loading here too would race that load.
        if (checkedId != R.id.rb3) loadGoods(goodsType, sortType);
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
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MoreGoodsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MoreGoodsActivity");
        MobclickAgent.onPause(this);
    }
}
