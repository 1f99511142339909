/*
 * Lists goods of type 7 in a grid that can be refreshed and re-sorted with three buttons.
 * loadGoods starts a SearchTask with the current type and sort code and hands the refresh layout,
 * goodsList and adapter straight to ShopGoodsLoadCallback. The first and third buttons reload
 * through onCheckedChanged. The second button starts tagged with defaultTag and reloads through
 * ScoreSortClickListener. Tapping an item opens GoodsDetailsActivity with its goods id.
 */
package com.briralia.user.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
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

public class ScoreShopActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    SwipeRefreshLayout refreshLayout;

    GridView goodsGrid;

    RadioGroup sortGroup;

    RadioButton comprehensiveButton;

    RadioButton pointsButton;

    RadioButton timeButton;

    ShopGoodsAdapter goodsAdapter;
    ArrayList<GoodsBean> goodsList = new ArrayList<GoodsBean>();
    int defaultTag = 1;
    int secondaryTag = 2;
    /**
     * 0 for the first button and 3 for the third; left unchanged when the second is checked.
     */
    int sortType = 0;
    int goodsType = 7;

    /**
     * The callback receives the current field references, so refreshLayout and goodsAdapter must
     * already be set before the first call; a null refreshLayout would also fail at setRefreshing.
     */
    final void loadGoods(int type, int sort) {
        refreshLayout.setRefreshing(true);
        SearchTask task = new SearchTask(type, sort);
        task.setTaskCallBack(new ShopGoodsLoadCallback(refreshLayout, goodsList, goodsAdapter), this);
        task.executeParallel("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);

        // initViews must run first, since loadGoods uses the views it creates.
        initViews();
        loadGoods(goodsType, sortType);
    }


    private void initViews() {
        setCenterTitle("积分商城");
        showLeftButton().setOnClickListener(this);
        goodsGrid = (GridView) findViewById(R.id.gridView);
        goodsAdapter = new ShopGoodsAdapter(this);
        goodsGrid.setAdapter(goodsAdapter);
        goodsGrid.setOnItemClickListener(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.default_color);

        sortGroup = (RadioGroup) findViewById(R.id.radioGroup);
        comprehensiveButton = (RadioButton) findViewById(R.id.rb1);
        comprehensiveButton.setText("综合");
        pointsButton = (RadioButton) findViewById(R.id.rb2);
        pointsButton.setText("积分");
        pointsButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.red_up), null);
        // Starting tag for the points button, set before its click listener is attached.
        pointsButton.setTag(defaultTag);
        pointsButton.setOnClickListener(new ScoreSortClickListener(this));
        timeButton = (RadioButton) findViewById(R.id.rb3);
        timeButton.setText("时间");

        ((RadioButton) sortGroup.getChildAt(0)).setChecked(true);
        // Attached after the first button is checked, so that check does not start a load beside
        // the one in onCreate.
        sortGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onRefresh() {
        loadGoods(goodsType, sortType);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this, GoodsDetailsActivity.class);
        // Indexes goodsList by grid position, so goodsList must match the adapter's order.
        intent.putExtra("goodsId", goodsList.get(position).getGoods_id());
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb1) {
            sortType = 0;
        } else if (checkedId == R.id.rb3) {
            sortType = 3;
        }
        // rb2 reloads from its click listener; loading here too would race that load.
        if (checkedId != R.id.rb2) loadGoods(goodsType, sortType);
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
        MobclickAgent.onPageStart("ScoreShopActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ScoreShopActivity");
        MobclickAgent.onPause(this);
    }
}
