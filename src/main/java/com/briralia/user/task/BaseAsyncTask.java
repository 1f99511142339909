package com.briralia.user.task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.briralia.user.utils.DialogFactory;

public abstract class BaseAsyncTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {
	
	Context context;
	Dialog dialog;
	
	@SuppressLint("NewApi") 
	public void executeParallel(Params... params) {
		if (context != null) {
			dialog = DialogFactory.createDialog(context);
			dialog.show();
		}

		if (Build.VERSION.SDK_INT < 11)
			super.execute(params);
		else
			super.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}

	private TaskCallBack<Result> mCallBack;
	
	@Override
	protected void onPostExecute(Result result) {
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
