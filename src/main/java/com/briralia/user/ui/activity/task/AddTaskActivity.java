/*
 * Builds a reminder task from three pickers: FriendListActivity for recipients, a calendar dialog
 * for the time and a menu for the repeat cycle. Their results come back through onActivityResult,
 * ReminderTimeCallback and RepeatCallback, which write into this activity's fields and views. On
 * confirm, validateInput checks the form and fills the TaskBean, and only then does submitTask
 * start CreateTaskTask with AddTaskCallback. The toUserIds field is shared: refreshUsers fills it
 * with names for display, and validateInput refills it with ids before sending.
 */
package com.briralia.user.ui.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.session.SessionStore;
import com.briralia.user.task.CreateTaskTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.utils.DateUtils;
import com.briralia.user.utils.DialogUtil;
import com.briralia.user.utils.ToastUtils;
import com.briralia.user.wapi.bean.TaskBean;
import com.briralia.user.wapi.bean.UserBean;

import java.util.ArrayList;

public class AddTaskActivity extends BaseActivity implements View.OnClickListener {
	public static enum FormatType {
		USERNAME, USERID;
	}

	/**
	 * Holds the comma-joined names or ids of selectedUsers, whichever the last joinUserField call
	 * produced.
	 */
	String toUserIds = "";
	ArrayList<UserBean> selectedUsers = new ArrayList<UserBean>();
	TextView recipientView;
	TextView remindTimeView;
	ImageButton confirmButton;
	ImageButton cancelButton;
	/**
	 * Holds the repeat interval in seconds, set by applyRepeat; 0 means no repeat and stays the
	 * value until a cycle is chosen.
	 */
	int remindSeconds = 0;
	TaskBean task;
	EditText contentEdit;
	TextView cycleView;
	String repeatType;
	String repeatInterval;
	String datePattern = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Rebuilds toUserIds from scratch by appending each user's field plus a comma, then trims the
	 * final comma. Users 7 and 9 with USERID give "7,9", and an empty list leaves "".
	 */
	private void joinUserField(FormatType type) {
		toUserIds = "";
		for (UserBean item : selectedUsers) {
			if (type == FormatType.USERNAME) {
				toUserIds += item.getUser_name() + ",";
			} else if (type == FormatType.USERID) {
				toUserIds += item.getUser_id() + ",";
			}
		}
		if (toUserIds.length() > 0) {
			toUserIds = toUserIds.substring(0, toUserIds.length() - 1);
		}
	}

	/**
	 * Maps a repeat code to the cycle label and remindSeconds: "1" is minutes, "2" hours, "3" days
	 * and "4" weeks. For example, interval "3" with code "3" gives 3 × 86400 = 259200. Code "0"
	 * resets the value to 0, and any other code shows an empty label and keeps the previous
	 * remindSeconds. A non-numeric interval makes Integer.parseInt throw for codes 1 to 4.
	 */
	final void applyRepeat(String interval, String type) {
		String text = "";
		switch (type) {
		case "0":
			text = "无重复";
			remindSeconds = 0;
			break;
		case "1":
			text = "每" + interval + "分钟提醒一次";
			remindSeconds = Integer.parseInt(interval) * 60;
			break;
		case "2":
			text = "每" + interval + "小时提醒一次";
			remindSeconds = Integer.parseInt(interval) * 60 * 60;
			break;
		case "3":
			text = "每" + interval + "天提醒一次";
			remindSeconds = Integer.parseInt(interval) * 24 * 60 * 60;
			break;
		case "4":
			text = "每" + interval + "周提醒一次";
			remindSeconds = Integer.parseInt(interval) * 7 * 24 * 60 * 60;
			break;
		default:
			break;

		}
		cycleView.setText(text);
	}

	private void initViews() {
		setCenterTitle("添加任务");
		showLeftButton().setOnClickListener(this);
		// recipientView shows the selected user names and opens the friend picker.
		recipientView = (TextView) findViewById(R.id.tv_username);
		recipientView.setOnClickListener(this);
		remindTimeView = (TextView) findViewById(R.id.tv_task_time);
		remindTimeView.setOnClickListener(this);
		confirmButton = (ImageButton) findViewById(R.id.ibtn_confirm);
		confirmButton.setOnClickListener(this);
		cancelButton = (ImageButton) findViewById(R.id.ibtn_cancel);
		cancelButton.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.et_content);
		cycleView = (TextView) findViewById(R.id.tv_task_zhouqi);
		cycleView.setOnClickListener(this);
	}

	/**
	 * Shows the chosen users' names; validateInput later overwrites toUserIds with ids, so these
	 * names are replaced before the task is built.
	 */
	private void refreshUsers() {
		joinUserField(FormatType.USERNAME);
		recipientView.setText("");
		recipientView.setText(toUserIds);
	}

	private void submitTask() {
		if (validateInput()) {
			CreateTaskTask task = new CreateTaskTask(this.task);
			task.setTaskCallBack(new AddTaskCallback(this), this);
			task.executeParallel("");
		}
	}

	/**
	 * Checks the content, then the time, then that the time lies in the future, toasting the first
	 * failure and returning false. On success it fills this.task, creating it on first use, and
	 * returns true.
	 */
	private boolean validateInput() {
		boolean valid = false;
		if (selectedUsers != null) {
			joinUserField(FormatType.USERID);
		}
		String content = contentEdit.getText() + "";
		String time = remindTimeView.getText() + "";
		// When no recipients are chosen, the task is addressed to the current user.
		if (TextUtils.isEmpty(toUserIds)) {
			toUserIds = SessionStore.getUserId();
		}
		if (TextUtils.isEmpty(content)) {
			ToastUtils.showShortToast("请填写任务内容");
		} else if (TextUtils.isEmpty(time)) {
			ToastUtils.showShortToast("请选择时间");
		} else if (!DateUtils.getInstance().isFuture(time)) {
			ToastUtils.showShortToast("闹钟日期不能早于当前时间");
		} else {
			if (task == null) {
				task = new TaskBean();
			}
			task.setTime(time);
			task.setContent(content);
			task.setTo_userid(toUserIds);
			task.setUser_id(SessionStore.getUserId());
			task.setRemind_time(remindSeconds);
			valid = true;
		}
		return valid;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 2 is what FriendListActivity sets on its confirm button, with the chosen
		// users under "dataBean".
		if (resultCode == 2) {
			selectedUsers = data.getParcelableArrayListExtra("dataBean");
			refreshUsers();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ibtn_cancel:
			exitActivity();
			break;
		case R.id.ibtn_confirm:
			submitTask();
			break;
		case R.id.btn_left:
			exitActivity();
			break;
		case R.id.tv_username:
			intent = new Intent(this, FriendListActivity.class);
			// Mode 1 makes FriendListActivity allow selecting friends and show its confirm button.
			intent.putExtra("dataBean", 1);
			startActivityForResult(intent, 2);
			break;
		case R.id.tv_task_time:
			DialogUtil.showCalendar(this, findViewById(R.id.view_root), true,
					new ReminderTimeCallback(this));
			break;
		case R.id.tv_task_zhouqi:
			DialogUtil.showTaskTimeMenu(this, new RepeatCallback(this));
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A caller may pass preselected users under "dataBean". They are shown only when the list
		// is non-empty, and only after initViews has set recipientView.
		selectedUsers = getIntent().getParcelableArrayListExtra("dataBean");
		setContentView(R.layout.activity_add_task);
		initViews();
		if (selectedUsers != null && selectedUsers.size() > 0) {
			refreshUsers();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AddTaskActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AddTaskActivity");
		MobclickAgent.onResume(this);
	}
}
