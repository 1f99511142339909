/*
 * Gold-coin shop screen: a grid of goods of type 6, loaded by SearchTask and reloaded on
 * pull-to-refresh and whenever the sort changes. The comprehensive and time radios set sortType to
 * 0 or 3 and reload through onCheckedChanged. The coin radio carries a sort code tag and is
 * handled by its own toggle listener. Tapping a cell opens GoodsDetailsActivity with that goods
 * id.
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

/**
 * 金币商城
 */
public class GoldShopActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

	/** UI变量 */
	SwipeRefreshLayout refreshLayout;
	GridView goodsGrid;// 商品Grid
	ShopGoodsAdapter goodsAdapter;// 商品adapter

	RadioGroup sortGroup;
	RadioButton comprehensiveRadio, priceRadio, timeRadio;// 排序选项

	// //////////////////////////////////////////
	ArrayList<GoodsBean> goodsList = new ArrayList<>();// 商品列表
	/**
	 * Tag values for the two sort directions of the coin radio; the radio starts tagged with 1.
	 */
	int priceSortCode = 1;// 存储商品排序标识
	int reversePriceSortCode = 2;// 存储商品排序标识
	/**
	 * Sent as the sort argument of every SearchTask started here.
	 */
	int sortType = 0;// 当前排序: 综合 0, 金币 为其标识, 时间 3
	int goodsType = 6;// 金币商城的商品类型

	// /////////////////////////////////////////功能函数
	final void loadGoods(int type, int sort) {
		// The spinner shows before the request starts; ShopGoodsLoadCallback receives the layout,
		// the shared list and the adapter.
		refreshLayout.setRefreshing(true);
		SearchTask task = new SearchTask(type, sort);
		task.setTaskCallBack(new ShopGoodsLoadCallback(refreshLayout, goodsList, goodsAdapter), this);
		task.executeParallel("");
	}

	/**
	 * 下拉刷新方法
	 */
	@Override
	public void onRefresh() {
		loadGoods(goodsType, sortType);
	}

	/**
	 * 控件点击事件监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			exitActivity();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A check on rb2 leaves sortType as it was.
		if (checkedId == R.id.rb1) {
			sortType = 0;
		} else if (checkedId == R.id.rb3) {
			sortType = 3;
		}
		// rb2 reloads from its toggle listener; loading here too would race that load.
		if (checkedId != R.id.rb2) loadGoods(goodsType, sortType);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, GoodsDetailsActivity.class);
		// Indexes goodsList directly, so positions match only while the load callback keeps that
		// list in step with the adapter.
		intent.putExtra("goodsId", goodsList.get(position).getGoods_id());
		startActivity(intent);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 标题
		setCenterTitle("金币商城");

		// 返回
		showLeftButton().setOnClickListener(this);

		// 商品列表
		goodsGrid = (GridView) findViewById(R.id.gridView);
		goodsAdapter = new ShopGoodsAdapter(this);
		goodsGrid.setAdapter(goodsAdapter);
		goodsGrid.setOnItemClickListener(this);

		// 下拉刷新控件
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		refreshLayout.setOnRefreshListener(this);
		// 设置下拉刷新的颜色值
		refreshLayout.setColorSchemeResources(R.color.default_color);

		// 排序选项
		sortGroup = (RadioGroup) findViewById(R.id.radioGroup);
		comprehensiveRadio = (RadioButton) findViewById(R.id.rb1);
		comprehensiveRadio.setText("综合");
		priceRadio = (RadioButton) findViewById(R.id.rb2);
		priceRadio.setText("金币");
		priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null,
				getResources().getDrawable(R.drawable.red_up), null);
		priceRadio.setTag(priceSortCode);
		priceRadio.setOnClickListener(new GoldSortToggleListener(this));

		timeRadio = (RadioButton) findViewById(R.id.rb3);
		timeRadio.setText("时间");
		((RadioButton) sortGroup.getChildAt(0)).setChecked(true);
		sortGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_goods);
		initViews();
		// The first load uses goods type 6 and sort 0.
		loadGoods(goodsType, sortType);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GoldShopActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GoldShopActivity");
		MobclickAgent.onResume(this);
	}
}
