/*
 * Requests Personal/personalFirst for the session user. Only the user id goes into Content, the
 * envelope is posted, and a new UserFetcher turns the reply into the RetError returned.
 */
package com.briralia.user.task;

import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalFirstTask extends BaseAsyncTask<String, Void, RetError> {

    private RetError requestData() {
        JSONObject params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("user_id", SessionStore.getUserId());
            params.put("Mod", "Personal");
            params.put("Content", content);
            params.put("Act", "personalFirst");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = HttpUtils.post("http://shop.example/index.php/api/index/index", params.toString());
        return new UserFetcher().getRetError(json);
    }

    @Override
    protected RetError doInBackground(String... params) {
        return requestData();
    }

}
