/*
 * Requests the User module's firstPic action with no Content object at all, unlike the other tasks
 * here, and returns the RetError a new PicFetcher reads from the reply.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.PicFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstPicTask extends BaseAsyncTask<String, Void, RetError> {

    private RetError requestData() {
        JSONObject params = new JSONObject();
        try {
            params.put("Mod", "User");
            params.put("Act", "firstPic");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = HttpUtils.post("http://shop.example/index.php/api/index/index", params.toString());
        return new PicFetcher().getRetError(json);
    }

    @Override
    protected RetError doInBackground(String... params) {
        return requestData();
    }
}
