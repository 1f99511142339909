/*
 * Shows the user's friends and, in mode 1, also lets them pick friends for a new task and returns
 * the picks to the caller. The full list lives in allUsers as ExtUserBean copies with a check
 * flag. Picked entries sit in selectedUsers and are shown in a horizontal strip. Tapping a row
 * toggles it, tapping a strip item removes it, and each change refreshes both adapters and resizes
 * the strip through adjustListHeight. Pull to refresh runs loadFriends, and copyUsers rebuilds
 * allUsers from a loaded list while keeping earlier picks.
 */
package com.briralia.user.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.adapter.FriendListAdapter;
import com.briralia.user.adapter.UserAdapter;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.StretchAnimation;
import com.briralia.user.utils.StretchAnimation.TYPE;
import com.briralia.user.wapi.bean.UserBean;
import com.briralia.user.weight.AutoSwipeRefreshLayout;
import com.briralia.user.weight.HorizontalListView;

import java.util.ArrayList;

public class FriendListActivity extends BaseActivity implements OnRefreshListener,
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Set in onCreate; this screen's own, so a result reaches the screen that asked for it.
	 */
	Handler refreshHandler;

	/**
	 * Extends UserBean with a check flag that the list uses to mark picked friends.
	 */
	public class ExtUserBean extends UserBean {
		boolean isCheck;

		/**
		 * Copies the listed profile fields from a loaded UserBean and clears the check flag; any
		 * field not listed here keeps its default.
		 */
		public void copyFrom(UserBean item) {
			isCheck = false;
			this.setAlias(item.getAlias());
			this.setHeadimg(item.getHeadimg());
			this.setMobile_phone(item.getMobile_phone());
			this.setNicheng(item.getNicheng());
			this.setPassword(item.getPassword());
			this.setPay_gold(item.getPay_gold());
			this.setPay_points(item.getPay_points());
			this.setUser_name(item.getUser_name());
			this.setUser_id(item.getUser_id());
			this.setUser_money(item.getUser_money());
		}

		public boolean isCheck() {
			return isCheck;
		}

		public void setCheck(boolean isCheck) {
			this.isCheck = isCheck;
		}
	}

	AutoSwipeRefreshLayout refreshLayout;
	ListView listView;
	HorizontalListView horizontalListView;
	ArrayList<ExtUserBean> allUsers = new ArrayList<ExtUserBean>();
	ArrayList<ExtUserBean> selectedUsers = new ArrayList<ExtUserBean>();
	UserAdapter selectedAdapter;
	FriendListAdapter listAdapter;
	StretchAnimation stretchAnimation;
	int mode = 2; // 1 为新建任务（可选择好友），2 为好友列表
	/**
	 * True while the strip counts as closed; adjustListHeight flips it whenever it runs the
	 * stretch animation.
	 */
	boolean collapsed = true;
	ArrayList<UserBean> resultUsers = new ArrayList<UserBean>();

	/**
	 * Measures every item and keeps the last item's height, or 0 when the strip is empty, as the
	 * strip's layout height. The stretch animation is built once, the first time that height is
	 * above 0. It is started when the strip counts as collapsed or has become empty.
	 */
	private void adjustListHeight(HorizontalListView listView) {
		ListAdapter listAdapter = listView.getListAdapter();
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height.
			listItem.measure(0, 0);
			totalHeight = listItem.getMeasuredHeight();
		}

		listView.getLayoutParams().height = totalHeight;

		if (stretchAnimation == null && totalHeight > 0) {
			createStretch();
		}
		if (stretchAnimation != null && collapsed) {
			stretchAnimation.startAnimation(listView);
			collapsed = false;
		}
		if (stretchAnimation != null && totalHeight == 0) {
			stretchAnimation.startAnimation(listView);
			collapsed = true;
		}
	}

	/**
	 * Because selected entries are replaced by the new objects, selectedUsers and allUsers hold
	 * the same instances, and onItemClick's contains, remove and indexOf calls compare those
	 * instances.
	 */
	void copyUsers(ArrayList<UserBean> users) {
		allUsers.clear();
		for (int i = 0; i < users.size(); i++) {
			ExtUserBean item = new ExtUserBean();
			item.copyFrom(users.get(i));
			// A friend already chosen stays chosen: the strip takes the new entry in place of the old.
			for (int j = 0; j < selectedUsers.size(); j++) {
				if (selectedUsers.get(j).getUser_id().equals(item.getUser_id())) {
					selectedUsers.set(j, item);
					item.setCheck(true);
				}
			}
			allUsers.add(item);
		}
	}

	/**
	 * mode must be read before this runs, since it picks the title, the right button and the
	 * adapter's mode.
	 */
	private void initViews() {
		if (mode == 1) {
			setCenterTitle("新建任务");
			showRightButtonWithText("确定");
			showRightButton().setOnClickListener(this);
		} else if (mode == 2) {
			setCenterTitle("好友列表");
		}
		showLeftButton().setOnClickListener(this);
		refreshLayout = (AutoSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(R.color.default_color,
				R.color.default_color_dark);
		refreshLayout.autoRefresh();

		listView = (ListView) findViewById(R.id.listView);
		listAdapter = new FriendListAdapter(this, mode);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(this);

		horizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);
		selectedAdapter = new UserAdapter(this);
		horizontalListView.setAdapter(selectedAdapter);
		horizontalListView.setOnItemClickListener(this);
		// The strip starts empty, so this call sets its height to 0 and starts no animation yet.
		adjustListHeight(horizontalListView);
	}

	private void loadFriends() {
		refreshLayout.setRefreshing(true);
		ActionTask loadTask = new ActionTask("userList", new UserFetcher(), "Task");
		loadTask.setTaskCallBack(new FriendListCallback(this), this);
		loadTask.executeParallel("");
	}

	private void collectSelected() {
		for (UserBean u : selectedUsers) {
			resultUsers.add(u);
		}
	}

	/**
	 * Takes the strip's current layout height, which adjustListHeight has just set, as the start
	 * of a 200 ms vertical stretch down to 0 with an accelerating curve.
	 */
	private void createStretch() {
		stretchAnimation = new StretchAnimation(
				horizontalListView.getLayoutParams().height, 0,
				TYPE.vertical, 200);
		stretchAnimation.setInterpolator(new AccelerateInterpolator());
		stretchAnimation.setDuration(200);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			exitActivity();
			break;
		// Result code 2 with the list under "dataBean" is what AddTaskActivity.onActivityResult
		// reads; collectSelected appends to resultUsers without clearing it.
		case R.id.btn_right:
			collectSelected();
			Intent data = new Intent();
			data.putParcelableArrayListExtra("dataBean", resultUsers);
			this.setResult(2, data);
			FriendListActivity.this.finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "dataBean" extra picks the mode; without it the screen opens as a plain friend list
		// (2).
		mode = getIntent().getIntExtra("dataBean", 2);
		setContentView(R.layout.activity_friend_list);
		initViews();
		refreshHandler = new FriendListHandler(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.listView:
			if (mode == 1) {
				// Toggles membership in selectedUsers and flips the row's check flag to match,
				// then redraws both lists and resizes the strip.
				if (selectedUsers.contains(allUsers.get(position))) {
					selectedUsers.remove(allUsers.get(position));
				} else {
					selectedUsers.add(allUsers.get(position));
				}
				allUsers.get(position).setCheck(!allUsers.get(position).isCheck);
				listAdapter.setItems(allUsers);
				selectedAdapter.setItems(selectedUsers);
				adjustListHeight(horizontalListView);
			} else if (mode == 2){

			}
			break;
		case R.id.horizontalListView:
			// Unchecks the same object in allUsers before removing it from the strip by position,
			// so the full list stops marking it.
			allUsers.get(allUsers.indexOf(selectedUsers.get(position)))
					.setCheck(false);
			listAdapter.setItems(allUsers);
			selectedUsers.remove(position);
			selectedAdapter.setItems(selectedUsers);
			adjustListHeight(horizontalListView);
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FriendListActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		loadFriends();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FriendListActivity");
		MobclickAgent.onResume(this);
	}
}
