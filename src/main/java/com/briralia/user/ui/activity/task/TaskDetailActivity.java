/*
 * Shows one task and lets the user change its status. onCreate reads the task id and starts
 * TaskDetailTask, and TaskDetailCallback receives the result. bindData fills the sender, receiver,
 * times and content from the task field and sets the three action buttons from its status. Finish,
 * give up and refuse send status codes 1, 2 and 3 through UpdateTaskStatusTask, and
 * TaskOperateCallback handles the reply. Both bindData and submitStatus need task to be loaded
 * first.
 */
package com.briralia.user.ui.activity.task;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.briralia.user.R;
import com.briralia.user.task.TaskDetailTask;
import com.briralia.user.task.UpdateTaskStatusTask;
import com.briralia.user.ui.activity.BaseActivity;
import com.briralia.user.wapi.bean.TaskBean;

public class TaskDetailActivity extends BaseActivity implements View.OnClickListener {
	SimpleDraweeView sendImage;
	SimpleDraweeView doImage;
	TextView sendName;
	TextView sendTime;
	TextView doName;
	TextView doTime;
	TextView contentView;
	TextView remindTimeView;
	TextView finishButton;
	TextView giveUpButton;
	TextView refuseButton;
	TaskBean task;
	/**
	 * Holds the id of the task to load, taken from the launching intent's "dataBean" extra.
	 */
	String taskId;

	/**
	 * Set in onCreate; this screen's own, so a result reaches the screen that asked for it.
	 */
	Handler refreshHandler;
	
	/**
	 * Status "0" lights all three icons and is the only case that attaches click listeners, so the
	 * buttons respond only after a bind with status 0. Statuses "1" to "3" relabel the matching
	 * button and light only its icon. Any other value leaves the views as they are.
	 */
	private void updateStatusView(String status) {
		switch (status) {
		case "0":
			finishButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_finish_on),
					null, null);
			giveUpButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_give_up_on),
					null, null);
			refuseButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_refuse_on),
					null, null);
			finishButton.setOnClickListener(this);
			giveUpButton.setOnClickListener(this);
			refuseButton.setOnClickListener(this);
			break;
		case "1":
			finishButton.setText("已完成");
			finishButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_finish_on),
					null, null);
			giveUpButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_give_up_off),
					null, null);
			refuseButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_refuse_off),
					null, null);
			break;
		case "2":
			giveUpButton.setText("已放弃");
			finishButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_finish_off),
					null, null);
			giveUpButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_give_up_on),
					null, null);
			refuseButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_refuse_off),
					null, null);
			break;
		case "3":
			refuseButton.setText("已拒绝");
			finishButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_finish_off),
					null, null);
			giveUpButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_give_up_off),
					null, null);
			refuseButton.setCompoundDrawablesWithIntrinsicBounds(null,
					getResources().getDrawable(R.drawable.icon_refuse_on),
					null, null);
			break;
		}
	}

	private void submitStatus(String status) {
		// The local task shadows the field, so the id is read through this.task; the codes sent
		// here match the cases in updateStatusView.
		UpdateTaskStatusTask task = new UpdateTaskStatusTask(this.task.getId(), status);
		task.setTaskCallBack(new TaskOperateCallback(this), this);
		task.executeParallel("");
	}

	private void initViews() {
		setCenterTitle("任务详情");
		showLeftButton().setOnClickListener(this);

		sendImage = (SimpleDraweeView) findViewById(R.id.sdv_send_img);
		doImage = (SimpleDraweeView) findViewById(R.id.sdv_do_img);
		sendName = (TextView) findViewById(R.id.tv_send_name);
		sendTime = (TextView) findViewById(R.id.tv_send_time);
		doName = (TextView) findViewById(R.id.tv_do_name);
		doTime = (TextView) findViewById(R.id.tv_do_time);
		contentView = (TextView) findViewById(R.id.tv_detail_content);
		remindTimeView = (TextView) findViewById(R.id.tv_tx_time);
		finishButton = (TextView) findViewById(R.id.tv_finish);
		giveUpButton = (TextView) findViewById(R.id.tv_give_up);
		refuseButton = (TextView) findViewById(R.id.tv_refuse);
	}

	final void bindData() {
		// A null image URL shows Uri.EMPTY instead of being parsed.
		sendImage.setImageURI(task.getHeadimg_1() == null ? Uri.EMPTY
				: Uri.parse(task.getHeadimg_1()));
		doImage.setImageURI(task.getHeadimg_2() == null ? Uri.EMPTY
				: Uri.parse(task.getHeadimg_2()));
		sendName.setText(task.getUser_name_1());
		sendTime.setText(task.getAdd_time());
		doName.setText(task.getUser_name_2());
		remindTimeView.setText(task.getSet_time());
		contentView.setText(task.getContent());
		updateStatusView(task.getStatus());
	}

	private void loadDetail() {
		TaskDetailTask detailTask = new TaskDetailTask(taskId);
		detailTask.setTaskCallBack(new TaskDetailCallback(this), this);
		detailTask.executeParallel("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Codes 1, 2 and 3 mean finished, given up and refused, the same states whose labels
		// updateStatusView shows.
		case R.id.tv_finish:
			submitStatus("1");
			break;
		case R.id.tv_give_up:
			submitStatus("2");
			break;
		case R.id.tv_refuse:
			submitStatus("3");
			break;
		case R.id.btn_left:
			exitActivity();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_detail);
		// The id must be read and the views found before loadDetail runs, since it uses taskId.
		taskId = getIntent().getStringExtra("dataBean");
		initViews();
		loadDetail();
		refreshHandler = new TaskDetailHandler(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page named in onResume, so each analytics start call pairs with an end call.
		MobclickAgent.onPageEnd("TaskDetailActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TaskDetailActivity");
		MobclickAgent.onResume(this);
	}
}
