/*
 * Base screen for a table whose subclasses supply header labels and rows of strings. onCreate lays
 * the headers out in a row above a list, then creates a handler. requestRefresh posts to that
 * handler, which calls loadData to fetch rows and bind a fresh TableAdapter sized by the header
 * count.
 */
package com.briralia.user.ui.activity.msgtableview;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briralia.user.R;
import com.briralia.user.adapter.TableAdapter;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.CommonUtils;
import com.briralia.user.weight.AutoSwipeRefreshLayout;

import java.util.ArrayList;

public abstract class TableViewActivity extends BaseActivity implements OnRefreshListener {

	AutoSwipeRefreshLayout refreshLayout;
	ListView listView;
	LinearLayout titleContent;
	TableAdapter adapter;
	String[] titles;
	TextView[] titleViews;
	ArrayList<String[]> rows = new ArrayList<>();
	Handler handler;
	
	protected abstract String[] getHeaders();

	protected abstract ArrayList<String[]> getRows();
	
	/**
	 * Replaces the rows on each call; if getRows returns null, the previous adapter and its rows
	 * stay on screen.
	 */
	void loadData() {
		rows = getRows();
		bindAdapter();
	};
	
	private void initViews() {
		titleContent = (LinearLayout) findViewById(R.id.titleContent);
		
		refreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		refreshLayout.setColorSchemeResources(R.color.default_color, R.color.default_color_dark);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.autoRefresh();
		
		listView = (ListView) findViewById(R.id.listView);
	}

	private void buildTitles() {	
		titles = getHeaders();
		if (titles != null) {
			titleViews = new TextView[titles.length];
			// Zero width with weight 1 gives each header an equal share, so three headers take a
			// third each; the divider is 1 pixel wide and 20 dp tall.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(1, CommonUtils.dpToPx(this, 20));
			for (int i = 0; i < titles.length; i++) {
				View v = new View(this);
				v.setBackgroundColor(getResources().getColor(R.color.cut_line));
				v.setLayoutParams(lineParams);
				
				// Inflated without a parent, so its layout params must be set explicitly before it
				// is added.
				titleViews[i] = (TextView) getLayoutInflater().inflate(R.layout.msg_tableview_titleitem, null);
				titleViews[i].setLayoutParams(params);
				titleViews[i].setText(titles[i]);
				titleContent.addView(titleViews[i]);
				
				// a divider follows every title unless there is only one
				if (i == 0 && i == titles.length - 1) {
					continue;
				}
				titleContent.addView(v);
			}
		}
	}
	
	private void bindAdapter() {
		if (rows != null) {
			// Each call builds a fresh adapter rather than updating the old one.
			adapter = new TableAdapter(this, titles.length);
			listView.setAdapter(adapter);
			adapter.setItems(rows);
		}
	}

	public void setRefreshing(boolean refreshing) {
		refreshLayout.setRefreshing(refreshing);
	}
	
	@Override
	public void onRefresh() {	
	}
	
	/**
	 * handler is only assigned in onCreate, so this must not be called before it.
	 */
	public void requestRefresh() {
		handler.sendEmptyMessage(1);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.msg_tableview);
		
		initViews();
		buildTitles();
		
		handler = new RefreshHandler(this);
	}
}
