/*
 * Keeps login and push state as key/value pairs in a private preferences file named "session",
 * fetched anew by prefs() on every call. Writes use apply, so later reads see a value at once
 * while the disk write runs asynchronously. loginUser and setUsername go through getInstance; the
 * other methods are static.
 */
package com.briralia.user.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.briralia.user.application.MyApplication;

/**
 * 登录状态与推送绑定信息, 存在应用的 SharedPreferences 里, 重启后仍在.
 */
public class SessionStore {

	private static final String PREFS = "session";
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_USER_NAME = "user_name";
	private static final String KEY_CHANNEL_ID = "push_channel_id";
	private static final String KEY_PUSH_USER_ID = "push_user_id";
	private static final String KEY_CHANGE_IMAGE = "change_image";

	private static final SessionStore instance = new SessionStore();

	public static SessionStore getInstance() {
		return instance;
	}

	/**
	 * Depends on MyApplication.getInstance, so it works only once the application's onCreate has
	 * run.
	 */
	private static SharedPreferences prefs() {
		return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void loginUser(String userId) {
		prefs().edit().putString(KEY_USER_ID, userId).apply();
	}

	public void setUsername(String username) {
		prefs().edit().putString(KEY_USER_NAME, username).apply();
	}

	public static String getUserId() {
		return prefs().getString(KEY_USER_ID, null);
	}

	public static String getUsername() {
		return prefs().getString(KEY_USER_NAME, null);
	}

	/**
	 * Login is judged by a stored user id alone; the username plays no part.
	 */
	public static boolean isLoggedIn() {
		return getUserId() != null;
	}

	/**
	 * Removes every key in the file, including the push ids and the change-image flag, not only
	 * the login.
	 */
	public static void clear() {
		prefs().edit().clear().apply();
	}

	public static String getPushChannelId() {
		return prefs().getString(KEY_CHANNEL_ID, null);
	}

	public static void setPushChannelId(String channelId) {
		prefs().edit().putString(KEY_CHANNEL_ID, channelId).apply();
	}

	public static String getPushUserId() {
		return prefs().getString(KEY_PUSH_USER_ID, null);
	}

	public static void setPushUserId(String userId) {
		prefs().edit().putString(KEY_PUSH_USER_ID, userId).apply();
	}

	/**
	 * Returns false when the flag was never written.
	 */
	public static boolean isChangeImage() {
		return prefs().getBoolean(KEY_CHANGE_IMAGE, false);
	}

	public static void setChangeImage(boolean changeImage) {
		prefs().edit().putBoolean(KEY_CHANGE_IMAGE, changeImage).apply();
	}
}
