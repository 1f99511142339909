package com.briralia.user.application;

import com.facebook.soloader.SoLoader;

/** Robolectric's stand-in for MyApplication: Fresco's SoLoader in test mode (no native library dir here). */
public class TestMyApplication extends MyApplication {
	@Override
	public void onCreate() {
		SoLoader.setInTestMode();
		super.onCreate();
	}
}
