/*
 * Application subclass that publishes itself through getInstance and sets up Fresco at startup;
 * getInstance returns null until onCreate has run.
 */
package com.briralia.user.application;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class MyApplication extends Application {

	private static MyApplication instance;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Fresco.initialize(this);
	}
}
