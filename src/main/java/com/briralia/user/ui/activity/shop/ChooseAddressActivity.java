/*
 * Paged list of the user's delivery addresses that either opens an address for editing or returns
 * it to the caller, depending on the int passed under dataBean. Pages are fetched with
 * LoadAddressListTask using pageSize and pageIndex; a pull-to-refresh restarts at page 1, and
 * scrolling to the last row loads the next page when canLoadMore allows. Adding or editing
 * launches AddAddressActivity for a result, and a 300 result clears the list and refreshes it.
 */
package com.briralia.user.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.AddressAdapter;
import com.briralia.user.task.LoadAddressListTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.wapi.PageLoadType;
import com.briralia.user.wapi.bean.AddressBean;
import com.briralia.user.weight.AutoSwipeRefreshLayout;

import java.util.ArrayList;

/**
 * Title:选择收货地址
 */
public class ChooseAddressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	Handler addressHandler;

	private void initHandler() {
		// Each instance has its own handler, so a result reaches the screen that asked for it.
		addressHandler = new ChooseAddressHandler(this);
	}

	AutoSwipeRefreshLayout refreshLayout;

	private void loadAddresses() {
		// Shows the spinner and requests one page; callers set pageIndex and loadType before
		// calling.
		refreshLayout.setRefreshing(true);
		LoadAddressListTask task = new LoadAddressListTask(pageSize + "", pageIndex + "");
		task.setTaskCallBack(new ChooseAddressLoadCallback(this), this);
		task.executeParallel("");
	}

	ListView addressListView;
	AddressAdapter addressAdapter;
	Button addAddressButton;

	private void initViews() {
		setCenterTitle("选择收货地址");
		showLeftButton().setOnClickListener(this);
		addAddressButton = (Button) findViewById(R.id.btn_add_new_address);
		addAddressButton.setOnClickListener(this);

		refreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		refreshLayout.setColorSchemeResources(R.color.default_color, R.color.default_color_dark);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.autoRefresh();
		addressListView = (ListView) findViewById(R.id.listView);
		addressListView.setOnScrollListener(this);
		addressListView.setOnItemClickListener(this);
		addressAdapter = new AddressAdapter(this);
		addressListView.setAdapter(addressAdapter);

	}

	public void loadNextPage() {
		// Advances from the last requested page; for example, after a refresh at page 1, the first
		// load-more asks for page 2.
		pageIndex++;
		loadType = PageLoadType.LOADMORE;
		loadAddresses();
	}

	ArrayList<AddressBean> addresses = new ArrayList<AddressBean>();
	ArrayList<AddressBean> tempAddresses = new ArrayList<AddressBean>();
	private int pageSize = 20;
	/**
	 * Starts at 0; onRefresh sets it to 1 before the first request it makes.
	 */
	int pageIndex = 0;
	/**
	 * Starts false; onScroll clears it right after requesting a page, so each true value leads to
	 * at most one request.
	 */
	boolean canLoadMore = false;
	PageLoadType loadType = PageLoadType.FIRST;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 300 is the result code AddAddressActivity returns after saving. The list is emptied and
		// loaded again from page 1.
		if (resultCode == 300) {
			addresses.clear();
			onRefresh();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.btn_add_new_address:
				Intent intent = new Intent(this, AddAddressActivity.class);
				// Request code 300 matches the result code checked in onActivityResult.
				startActivityForResult(intent, 300);

				break;

			case R.id.btn_left:
				exitActivity();
				break;
		}
	}

	// 2: tapping an address opens it for editing, 1: tapping returns it to the caller
	int sourceMode = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The default of 2 selects edit mode when the caller passes no extra.
		sourceMode = getIntent().getIntExtra("dataBean", 2);
		setContentView(R.layout.activity_choose_address);
		initHandler();
		initViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ChooseAddressActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadType = PageLoadType.REFRESH;
		loadAddresses();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ChooseAddressActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (canLoadMore) {
			int lastVisiblePosition = addressListView.getLastVisiblePosition();
			// Matches when the last visible position is the final row, counting headers and
			// footers; for example, 20 addresses with none of either match at position 19.
			// Position 0 is excluded, so a one-row list does not request more.
			if (lastVisiblePosition == addresses.size() + addressListView.getHeaderViewsCount() + addressListView.getFooterViewsCount() - 1
					&& (lastVisiblePosition != 0)) {
				loadNextPage();
				// Cleared at once so further scroll events do not request the same page again.
				canLoadMore = false;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The position is used directly as an index into addresses.
		AddressBean addressBean = addresses.get(position);
		if (sourceMode == 2) {
			Intent intent = new Intent(this, AddAddressActivity.class);
			intent.putExtra("dataBean", addressBean);
			startActivityForResult(intent, 300);

		} else if (sourceMode == 1) {
			Intent intent = new Intent();
			intent.putExtra("dataBean", addressBean);
			// Returns result code 200 with the chosen bean under dataBean, then closes this
			// screen.
			setResult(200, intent);
			finish();
		}
	}

}
