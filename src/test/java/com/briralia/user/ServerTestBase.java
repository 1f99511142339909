package com.briralia.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.briralia.user.enums.RetError;
import com.briralia.user.session.SessionStore;
import com.briralia.user.stubserver.ShopServer;
import com.briralia.user.task.BaseAsyncTask;
import com.briralia.user.task.LoginTask;
import com.briralia.user.task.TaskCallBack;
import com.briralia.user.wapi.bean.UserBean;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in shop server (fresh seed state) on a free port for each test, points the app's server
 * setting (system property shop.server) at it, and runs tasks as the screens do.
 */
public abstract class ServerTestBase {

	protected ShopServer server;

	@Before
	public void startServer() throws IOException {
		server = ShopServer.start(0);
		System.setProperty("shop.server", server.root());
		SessionStore.clear();
	}

	@After
	public void stopServer() {
		waitForTasks();
		System.clearProperty("shop.server");
		server.stop();
	}

	/** Runs the task with executeParallel and returns what its callback got (read its bundle right away). */
	protected static RetError run(BaseAsyncTask<String, Void, RetError> task) {
		final RetError[] result = new RetError[1];
		task.setTaskCallBack(new TaskCallBack<RetError>() {
			@Override
			public void onResult(RetError r) {
				result[0] = r;
			}
		}, null);
		task.executeParallel("");
		long end = System.currentTimeMillis() + 20000;
		while (result[0] == null) {
			if (System.currentTimeMillis() > end) {
				fail("no callback from " + task.getClass().getSimpleName());
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return result[0];
	}

	/** The task's successful result (taskData), failing with the server's message otherwise. */
	@SuppressWarnings("unchecked")
	protected static <T> T data(BaseAsyncTask<String, Void, RetError> task) {
		RetError r = run(task);
		if (r != RetError.NONE || r.getBundle() == null) {
			fail(task.getClass().getSimpleName() + ": " + r + " " + r.getErrorMessage());
		}
		return (T) r.getBundle().get("taskData");
	}

	/** Logs in with phone and password through LoginTask and stores the session as the login screen does. */
	protected static UserBean login(String phone, String password) {
		UserBean user = data(new LoginTask(phone, password, null, "1"));
		assertNotNull(user);
		SessionStore.getInstance().loginUser(user.getUser_id());
		SessionStore.getInstance().setUsername(user.getUser_name());
		return user;
	}

	/** Idles the main looper (tasks run on real threads) until the condition holds, or fails after 20 s. */
	protected static void waitUntil(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					fail("timed out waiting for " + what);
				}
				ShadowLooper.idleMainLooper();
				Thread.sleep(10);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		ShadowLooper.idleMainLooper();
	}

	/**
	 * After a login through the login screen: waits until its push bind has stored both ids in SessionStore and
	 * the registration (User/pushRegiste) has reached the server and finished.
	 */
	protected void waitForPushRegistration() {
		waitUntil("push registration", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				String channelId = SessionStore.getPushChannelId(), userId = SessionStore.getPushUserId();
				return channelId != null && userId != null && server.pushBinding(channelId, userId) != null;
			}
		});
		waitForTasks();
	}

	/** Waits until a toast with this text has been shown. */
	protected static void waitForToast(final String text) {
		waitUntil("toast " + text, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Starts the activity as Android does (create, start, resume, visible). */
	protected static <A extends Activity> A open(Class<A> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the app at its launcher activity and, once the shop tab has loaded, taps the tab with this id. */
	protected static com.briralia.user.ui.activity.MainTabActivity openTab(int tabId) {
		com.briralia.user.ui.activity.MainTabActivity main = open(com.briralia.user.ui.activity.MainTabActivity.class, null);
		waitForTasks();
		main.findViewById(tabId).performClick();
		ShadowLooper.idleMainLooper();
		waitForTasks();
		return main;
	}

	/** Opens the activity that the given one started last, with the Intent it was started with. */
	@SuppressWarnings("unchecked")
	protected static <A extends Activity> A openNext(Activity from, Class<A> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
		org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
		return open(expected, next);
	}

	/** Hands the result the started activity finished with back to the activity that started it for a result. */
	protected static void returnResult(Activity from, Activity started) {
		shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Waits until no task runs on AsyncTask's pool and no task's progress dialog shows, as a user waits for the
	 * spinner; so that a task a screen started (e.g. the push registration the login starts) does not answer
	 * into the next step or test.
	 */
	protected static void waitForTasks() {
		final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitUntil("tasks to finish", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (Dialog d : ShadowDialog.getShownDialogs()) {
					if (d.isShowing() && !(d instanceof AlertDialog)) {
						return false;
					}
				}
				return pool.getActiveCount() == 0;
			}
		});
	}

	/** The list's row at this position, after the frames that lay the list out. */
	protected static View row(ListView list, int position) {
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Drags a finger from right to left across the row, as a user slides a row open. */
	protected static void slideLeft(ListView list, int position) {
		View row = row(list, position);
		float x = list.getWidth() - 20, y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < actions.length; i++) {
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x - Math.min(i, 2) * 100, y, 0);
			list.dispatchTouchEvent(e);
			e.recycle();
		}
	}
}
