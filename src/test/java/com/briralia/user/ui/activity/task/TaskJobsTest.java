/*
 * Exercises the tasks tab and the screens it leads to under Robolectric, logged in as one of the
 * seed users. The tab holds two child page fragments, told apart by their "id" argument: 1 for
 * tasks in progress and 2 for completed ones. Each test acts through the screens and then checks
 * both what they show and, through data(...) on the app's own tasks, what the server now holds.
 * Results of screens started for a result are handed back by hand with receiveResult. Order
 * matters in tasksTab: the tab is chosen only after the shop tab's background loads and the main
 * looper have gone idle.
 */
package com.briralia.user.ui.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.briralia.user.R;
import com.briralia.user.ServerTestBase;
import com.briralia.user.loader.TaskFetcher;
import com.briralia.user.task.ActionTask;
import com.briralia.user.task.TaskDetailTask;
import com.briralia.user.ui.activity.MainTabActivity;
import com.briralia.user.ui.fragment.NzFragment;
import com.briralia.user.ui.fragment.item.FragmentItemBean;
import com.briralia.user.ui.fragment.item.NzItemFragment;
import com.briralia.user.wapi.bean.TaskBean;
import com.briralia.user.weight.AutoSwipeRefreshLayout;
import com.briralia.user.weight.WheelView;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** J70-J78: the tasks tab, task detail and status, adding a task, the friend list (seed tasks 1 and 2 between users 1 and 2). */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest extends ServerTestBase {

	@Test
	public void tasksTabPagesDetailAndFinishingMovesTheTaskToCompleted() {
		login("13800000002", "123456");
		ActivityController<MainTabActivity> controller = tasksTab();
		MainTabActivity main = controller.get();
		// Page 1 of this user starts with one task in progress.
		waitForRows(main, 1, "周五前整理好新品清单");
		// The tab container's root, then its first child, then that child's first child is the
		// title strip; child 1 of it is the completed page's title.
		ViewGroup strip = (ViewGroup) ((ViewGroup) ((ViewGroup) tabs(main).getView()).getChildAt(0)).getChildAt(0);
		assertEquals("已完成的任务", ((TextView) strip.getChildAt(1)).getText().toString());
		// the tab list, parcelled as restored arguments are, comes back with its titles and page ids
		Parcel parcel = Parcel.obtain();
		// The "list" argument holds the FragmentItemBeans; writing and then reading them through
		// the Parcel tests their Parcelable form the way restored arguments are read.
		parcel.writeTypedList((List<FragmentItemBean>) tabs(main).getArguments().get("list"));
		// The read must start at the beginning of what was written, so the position is reset after
		// writing.
		parcel.setDataPosition(0);
		List<FragmentItemBean> restored = parcel.createTypedArrayList(FragmentItemBean.CREATOR);
		assertEquals("已完成的任务", restored.get(1).getTitle());
		assertEquals(2, restored.get(1).getBundle().getInt("id"));
		strip.getChildAt(1).performClick();
		waitForRows(main, 2, "确认六月的返利明细");
		// The selected title takes default_color and the other goes back to black.
		assertEquals(main.getResources().getColor(R.color.default_color), ((TextView) strip.getChildAt(1)).getCurrentTextColor());
		assertEquals(main.getResources().getColor(R.color.black), ((TextView) strip.getChildAt(0)).getCurrentTextColor());

		strip.getChildAt(0).performClick();
		waitForRows(main, 1, "周五前整理好新品清单");
		tap(list(main, 1), 0);
		// Pausing the main screen before the detail opens lets the later resume() take the same
		// path as coming back from it.
		controller.pause();
		TaskDetailActivity detail = openNext(main, TaskDetailActivity.class);
		waitUntil("the task's detail", () -> "周五前整理好新品清单".equals(text(detail, R.id.tv_detail_content)));
		assertEquals("张明", text(detail, R.id.tv_send_name));
		assertEquals("李芳", text(detail, R.id.tv_do_name));
		assertEquals("2016-07-08 18:00", text(detail, R.id.tv_tx_time));
		detail.findViewById(R.id.tv_finish).performClick();
		waitForToast("操作成功");
		assertTrue(detail.isFinishing());
		// Finishing sets the task's status to "1" on the server, read back here through the detail
		// task.
		assertEquals("1", ((TaskBean) data(new TaskDetailTask("1"))).getStatus());

		// Back on the tab: the visible page reloads, and the completed page shows the task when selected.
		controller.resume();
		// After the resume, page 1 reloads and no longer lists the finished task.
		waitForRows(main, 1);
		strip.getChildAt(1).performClick();
		// The finished task joins the completed page after the one already there.
		waitForRows(main, 2, "确认六月的返利明细", "周五前整理好新品清单");
		tap(list(main, 2), 1);
		TaskDetailActivity done = openNext(main, TaskDetailActivity.class);
		waitUntil("the finished task", () -> "已完成".equals(text(done, R.id.tv_finish)));
		// A completed task's finish button shows 已完成 and has no click listener, so it cannot be
		// finished twice.
		assertFalse(done.findViewById(R.id.tv_finish).hasOnClickListeners());
	}

	@Test
	public void addTaskChecksItsFieldsThenSendsToChosenFriendsAtThePickedTimeAndRepeat() {
		login("13800000001", "123456");
		MainTabActivity main = tasksTab().get();
		// The add button sits on the in-progress page's view.
		page(main, 1).findViewById(R.id.btn_add_new_task).performClick();
		AddTaskActivity add = openNext(main, AddTaskActivity.class);
		assertEquals("添加任务", text(add, R.id.title_center_txt));
		View confirm = add.findViewById(R.id.ibtn_confirm);
		// Each press of confirm checks one field in turn: content first, then time, then that the
		// time is not past.
		confirm.performClick();
		waitForToast("请填写任务内容");
		((EditText) add.findViewById(R.id.et_content)).setText("准备周会材料");
		confirm.performClick();
		waitForToast("请选择时间");
		// A picked time that has passed while the screen stayed open.
		((TextView) add.findViewById(R.id.tv_task_time)).setText("2016-07-08 9:00");
		confirm.performClick();
		waitForToast("闹钟日期不能早于当前时间");

		// Recipients: ticks on the check boxes count as taps on the rows; strip items can be taken off.
		add.findViewById(R.id.tv_username).performClick();
		// The friend picker is started for a result with request code 2; Robolectric does not
		// start it, so it is opened from the same intent.
		IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
		assertEquals(2, pick.requestCode);
		FriendListActivity friends = open(FriendListActivity.class, pick.intent);
		assertEquals("新建任务", text(friends, R.id.title_center_txt));
		assertEquals("确定", text(friends, R.id.btn_right));
		ListView list = (ListView) friends.findViewById(R.id.listView);
		AdapterView<?> strip = (AdapterView<?>) friends.findViewById(R.id.horizontalListView);
		waitUntil("friends", () -> rows(list, R.id.tv_username).equals(Arrays.asList("李芳", "王强")));
		// Ticking a row's check box adds that friend to the strip just as tapping the row does.
		tick(list, 0);
		assertEquals(Arrays.asList("李芳"), rows(strip, R.id.tv_username));
		tap(list, 1);
		assertEquals(Arrays.asList("李芳", "王强"), rows(strip, R.id.tv_username));
		tick(list, 0);
		assertFalse(checked(list, 0));
		assertEquals(Arrays.asList("王强"), rows(strip, R.id.tv_username));
		// Tapping a strip item removes that friend and unticks the matching row in the list; a
		// null view is enough for this click.
		strip.performItemClick(null, 0, 0);
		assertFalse(checked(list, 1));
		assertEquals(0, strip.getAdapter().getCount());
		tap(list, 0);
		tick(list, 1);
		assertTrue(checked(list, 0) && checked(list, 1));
		friends.findViewById(R.id.btn_right).performClick();
		// The confirm button finishes the picker with result code 2.
		assertEquals(2, shadowOf(friends).getResultCode());
		// The picker's result goes back to the add screen under the request's intent, which fills
		// in the chosen names joined by commas.
		shadowOf(add).receiveResult(pick.intent, 2, shadowOf(friends).getResultIntent());
		assertEquals("李芳,王强", text(add, R.id.tv_username));

		// Reminder time: now is under 2 minutes ahead; the picker's own time on another day is taken.
		pickTime(add, 0, Calendar.getInstance());
		waitForToast("提醒时间最少要大于当前时间2分钟");
		assertEquals("2016-07-08 9:00", text(add, R.id.tv_task_time));
		// Tomorrow with the picker's own time passes the check; the field then shows the string
		// pickTime built.
		String time = pickTime(add, 1, null);
		assertEquals(time, text(add, R.id.tv_task_time));

		add.findViewById(R.id.tv_task_zhouqi).performClick();
		View menu = popup();
		((WheelView) menu.findViewById(R.id.wheel_unit)).setCurrentItem(2);
		((WheelView) menu.findViewById(R.id.wheel_value)).setCurrentItem(2);
		menu.findViewById(R.id.tv_confirm).performClick();
		// The two wheel choices, index 2 on each, read back as every 3 hours, sent below as 3 ×
		// 3600 = 10800 seconds.
		assertEquals("每3小时提醒一次", text(add, R.id.tv_task_zhouqi));

		confirm.performClick();
		waitForToast("添加成功！");
		assertTrue(add.isFinishing());
		// The tasking list as stored on the server holds one entry per chosen friend.
		List<TaskBean> sent = data(new ActionTask("taskingList", new TaskFetcher(), "Task"));
		for (int i = 0; i < 2; i++) {
			// The entries come back to user "3" first and user "2" second.
			assertEquals(i == 0 ? "3" : "2", sent.get(i).getTo_userid());
			assertEquals("准备周会材料", sent.get(i).getContent());
			assertEquals(time, sent.get(i).getTime());
			assertEquals(3 * 3600, sent.get(i).getRemind_time());
		}
	}

	@Test
	public void friendListFromTheTasksTabRefreshesAndSendsATaskToOneFriend() {
		login("13800000001", "123456");
		MainTabActivity main = tasksTab().get();
		// Among the main screen's fragments, the NzFragment holds the title bar whose right button
		// opens the friend list.
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof NzFragment) {
				f.getView().findViewById(R.id.ibtn_right).performClick();
			}
		}
		FriendListActivity friends = openNext(main, FriendListActivity.class);
		assertEquals("好友列表", text(friends, R.id.title_center_txt));
		ListView list = (ListView) friends.findViewById(R.id.listView);
		waitUntil("friends", () -> rows(list, R.id.tv_username).size() == 2);
		AutoSwipeRefreshLayout refresh = (AutoSwipeRefreshLayout) friends.findViewById(R.id.swipeRefreshLayout);
		// autoRefresh starts the layout's own refresh; the list must come back with the same two
		// friends once it ends.
		refresh.autoRefresh();
		waitUntil("the refresh", () -> !refresh.isRefreshing());
		assertEquals(Arrays.asList("李芳", "王强"), rows(list, R.id.tv_username));

		View send = list.getAdapter().getView(1, null, list).findViewById(R.id.btn_send_task);
		// Opened from the tab rather than as a picker, each row shows a send button.
		assertEquals(View.VISIBLE, send.getVisibility());
		send.performClick();
		AddTaskActivity add = openNext(friends, AddTaskActivity.class);
		// The add screen opened from a friend's row starts with that friend already chosen.
		assertEquals("王强", text(add, R.id.tv_username));
		((EditText) add.findViewById(R.id.et_content)).setText("核对库存");
		String time = pickTime(add, 1, null);
		add.findViewById(R.id.ibtn_confirm).performClick();
		waitForToast("添加成功！");
		// The newly sent task is the first entry in the tasking list.
		TaskBean sent = ((List<TaskBean>) data(new ActionTask("taskingList", new TaskFetcher(), "Task"))).get(0);
		assertEquals("3", sent.getTo_userid());
		assertEquals("核对库存", sent.getContent());
		assertEquals(time, sent.getTime());
	}

	/**
	 * The main screen with the tasks tab chosen, once its in-progress page is there. The tab is chosen after the
	 * shop tab's loads end: tasks that overlap share RetError.NONE's bundle and can read each other's result.
	 */
	private static ActivityController<MainTabActivity> tasksTab() {
		// setup() takes the activity through create, start, resume and visible, which starts the
		// shop tab's loads.
		ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
		// AsyncTask's shared THREAD_POOL_EXECUTOR is a ThreadPoolExecutor, so its active count can
		// show when background loads are done.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Both parts are needed: no task still running in the pool, and no result still queued on
		// the main looper.
		waitUntil("the shop tab's loads", () -> pool.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
		controller.get().findViewById(R.id.tab_nz).performClick();
		// The in-progress page's view is made after the tab click, so it is awaited rather than
		// read at once.
		waitUntil("the task pages", () -> page(controller.get(), 1) != null);
		return controller;
	}

	private static Fragment tabs(MainTabActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
	}

	/** The view of page 1 (in progress) or 2 (completed), null until it is made. */
	private static View page(MainTabActivity main, int id) {
		Fragment tabs = tabs(main);
		// Before the tab container exists, an empty list makes the loop return null.
		for (Fragment f : tabs == null ? new ArrayList<Fragment>() : tabs.getChildFragmentManager().getFragments()) {
			// A page counts only once its view exists; until then it is passed over and null comes
			// back.
			if (f instanceof NzItemFragment && f.getArguments().getInt("id") == id && f.getView() != null) {
				return f.getView();
			}
		}
		return null;
	}

	private static ListView list(MainTabActivity main, int id) {
		return (ListView) page(main, id).findViewById(R.id.listView);
	}

	private static void waitForRows(MainTabActivity main, int id, String... contents) {
		// The null check comes first and && stops there, so list() is never called on a page that
		// is not yet made.
		waitUntil("page " + id + " showing " + Arrays.toString(contents),
				() -> page(main, id) != null && rows(list(main, id), R.id.tv_task_name).equals(Arrays.asList(contents)));
	}

	/** The text of the given view in each row the list's adapter makes. */
	private static List<String> rows(AdapterView<?> list, int textId) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
		}
		return texts;
	}

	private static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static void tick(ListView list, int position) {
		CheckBox box = (CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.cb_choose);
		// The check boxes show only when the list is used as a picker, so a hidden box fails here.
		assertEquals(View.VISIBLE, box.getVisibility());
		box.performClick();
	}

	private static boolean checked(ListView list, int position) {
		return ((CheckBox) list.getAdapter().getView(position, null, list).findViewById(R.id.cb_choose)).isChecked();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static View popup() {
		// Both the time and the repeat choices open in a popup window; the latest one is the one
		// just opened.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/**
	 * Opens the reminder time popup, picks the day (days from today) and, if given, the time, and confirms.
	 * Returns the picked "yyyy-MM-d H:mm" as the pickers show it.
	 */
	private static String pickTime(AddTaskActivity add, int days, Calendar time) {
		add.findViewById(R.id.tv_task_time).performClick();
		View calendar = popup();
		Calendar day = Calendar.getInstance();
		// days is an offset from today: 0 keeps today and 1 moves to tomorrow, crossing month ends
		// through Calendar.
		day.add(Calendar.DAY_OF_MONTH, days);
		((DatePicker) calendar.findViewById(R.id.dpPicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
				day.get(Calendar.DAY_OF_MONTH));
		TimePicker clock = (TimePicker) calendar.findViewById(R.id.tpPicker);
		// With no time given, the picker keeps whatever time it already shows, and that time is
		// read back below.
		if (time != null) {
			clock.setHour(time.get(Calendar.HOUR_OF_DAY));
			clock.setMinute(time.get(Calendar.MINUTE));
		}
		calendar.findViewById(R.id.tv_confirm).performClick();
		// Calendar months are zero-based, hence + 1. Month and minute are padded to two digits,
		// while day and hour are not, to match what the screen writes.
		return String.format("%d-%02d-%d %d:%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
				day.get(Calendar.DAY_OF_MONTH), clock.getHour(), clock.getMinute());
	}
}
