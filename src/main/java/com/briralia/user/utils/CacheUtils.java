package com.briralia.user.utils;

import android.content.Context;

import com.briralia.user.application.MyApplication;

import java.io.File;

public class CacheUtils {

	/**
	 * The app's cache folder on external storage, where a camera app may write; the internal one
	 * when no external storage is mounted.
	 */
	public static File getCacheDir() {
		Context context = MyApplication.getInstance();
		File dir = context.getExternalCacheDir();
		return dir != null ? dir : context.getCacheDir();
	}

	public static String getCachePath() {
		return getCacheDir().getAbsolutePath();
	}
}
