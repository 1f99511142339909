/*
 * Requests Address/tagAddress with only the session user id in Content, posts it, and returns the
 * RetError a new AddressFetcher reads from the reply.
 */
package com.briralia.user.task;

import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.AddressFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TagAddressTask extends BaseAsyncTask<String, Void, RetError> {

    private RetError requestData() {
        JSONObject params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("user_id", SessionStore.getUserId());
            params.put("Mod", "Address");
            params.put("Act", "tagAddress");
            params.put("Content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = HttpUtils.post("http://shop.example/index.php/api/index/index", params.toString());
        return new AddressFetcher().getRetError(json);
    }

    @Override
    protected RetError doInBackground(String... params) {

        return requestData();
    }
}
