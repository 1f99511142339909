package com.briralia.user.task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.briralia.user.enums.RetError;
import com.briralia.user.utils.DialogFactory;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public abstract class BaseAsyncTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {
	
	Context context;
	Dialog dialog;

	/**
	 * A RetError result carries its bundle and message in the shared enum constant. Each task's
	 * work runs alone under this lock and its result is kept at once, then handed back to the
	 * constant on the main thread right before the callback reads it.
	 */
	private static final Object resultLock = new Object();
	private final CountDownLatch resultKept = new CountDownLatch(1);
	private Bundle resultBundle;
	private String resultMessage;

	private final Executor resultExecutor = new Executor() {
		@Override
		public void execute(final Runnable work) {
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {
					synchronized (resultLock) {
						try {
							work.run();
							keepResult(get());
						} catch (Exception e) {
							// a failed or cancelled task has no result to keep
						} finally {
							resultKept.countDown();
						}
					}
				}
			});
		}
	};

	private void keepResult(Result result) {
		if (result instanceof RetError) {
			resultBundle = ((RetError) result).getBundle();
			resultMessage = ((RetError) result).getErrorMessage();
		}
	}
	
	@SuppressLint("NewApi") 
	public void executeParallel(Params... params) {
		if (context != null) {
			dialog = DialogFactory.createDialog(context);
			dialog.show();
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			super.execute(params);
		else
			super.executeOnExecutor(resultExecutor, params);
	}

	private TaskCallBack<Result> mCallBack;
	
	@Override
	protected void onPostExecute(Result result) {
		try {
			resultKept.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (result instanceof RetError) {
			((RetError) result).setBundle(resultBundle);
			((RetError) result).setErrorMessage(resultMessage);
		}
		if (dialog != null)
			dialog.dismiss();
		if (mCallBack != null)
			mCallBack.onResult(result);
	}
	 
	public void setTaskCallBack(TaskCallBack<Result> callBack, Context context) {
		this.mCallBack = callBack;
		this.context = context;
	}
}
