/*
 * Creates a task record for the signed-in user on the server. Unlike its siblings, it builds the
 * request directly in runInBackground. It copies four fields from the TaskBean alongside the
 * session user id under Mod "Task", Act "taskAdd", and TaskFetcher parses the reply.
 */
package com.briralia.user.task;

import android.util.Log;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.TaskFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.HttpUtils;
import com.briralia.user.wapi.bean.TaskBean;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateTaskTask extends BaseAsyncTask<String, Void, RetError>{

	TaskBean task;
	
	public CreateTaskTask(TaskBean task){
		this.task = task;
	}

	protected RetError runInBackground(String... params) {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();
		try {
			jContent.put("user_id", SessionStore.getUserId());
			// task must be non-null: only JSONException is caught, so a null bean throws out of
			// the background work.
			jContent.put("to_userid", task.getTo_userid());
			jContent.put("time", task.getTime());
			jContent.put("content", task.getContent());
			jContent.put("remind_time", task.getRemind_time());

			jRequest.put("Mod", "Task");
			jRequest.put("Act", "taskAdd");
			jRequest.put("Content", jContent);

			Log.e("====", jRequest.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());
		
		return new TaskFetcher().getRetError(detail);
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
