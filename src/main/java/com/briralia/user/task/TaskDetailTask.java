/*
 * Fetches one task's detail for the session user. The task id from the constructor and the user id
 * fill Content under Task/taskDetail, the envelope is logged and posted, and a new TaskFetcher
 * reads the reply into the RetError returned.
 */
package com.briralia.user.task;

import android.util.Log;

import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.TaskFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailTask extends BaseAsyncTask<String, Void, RetError> {
    String taskId;

    public TaskDetailTask(String taskId) {
        this.taskId = taskId;
    }

    private RetError requestData() {
        JSONObject params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("user_id", SessionStore.getUserId());
            content.put("task_id", taskId);
            params.put("Mod", "Task");
            params.put("Act", "taskDetail");
            params.put("Content", content);
            // The full request body is written to the error log under the tag msg before it is
            // sent.
            Log.e("msg",params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = HttpUtils.post("http://shop.example/index.php/api/index/index", params.toString());
        return new TaskFetcher().getRetError(json);
    }

    @Override
    protected RetError doInBackground(String... params) {

        return requestData();
    }
}
