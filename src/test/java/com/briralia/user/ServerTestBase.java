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

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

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
}
