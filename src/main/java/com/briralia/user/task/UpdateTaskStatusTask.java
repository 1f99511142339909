/*
 * Changes the status of one task record for the signed-in user. Task id and status go as strings
 * with the session user id under Mod "Task", Act "saveStatus", and TaskFetcher parses the reply
 * into a RetError.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.TaskFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateTaskStatusTask  extends BaseAsyncTask<String, Void, RetError>{

	private String taskId,status;
	
	public UpdateTaskStatusTask(String taskId,String status) {
		this.taskId = taskId;
		this.status = status;
	}
	
	private RetError saveTaskStatus() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();
		
		try{
			jContent.put("user_id", SessionStore.getUserId());
			jContent.put("task_id", taskId);
			// status is sent as the caller's string without being checked against any set of
			// values.
			jContent.put("status", status);
			jRequest.put("Mod", "Task");
			jRequest.put("Act", "saveStatus");
			jRequest.put("Content", jContent);
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());
		
		return new TaskFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return saveTaskStatus();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
