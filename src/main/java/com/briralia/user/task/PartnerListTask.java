/*
 * Asks the Personal module's partnerList action for the session user's list of one kind, chosen by
 * the int type given to the constructor, and returns the RetError a new UserFetcher reads from the
 * reply.
 */
package com.briralia.user.task;

import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerListTask extends BaseAsyncTask<String, Void, RetError> {

    /**
     * These are constants callers can pass as type; the constructor accepts any int and does not
     * check it.
     */
    public static final int TYPEONE = 1;
    public static final int TYPETWO = 2;
    public static final int TYPETHREE = 3;

    int type;

    public PartnerListTask(int type) {
        this.type = type;
    }

    private RetError requestData() {
        JSONObject params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("user_id", SessionStore.getUserId());
            // The int is sent as a string, so TYPETWO goes out as "2".
            content.put("type", type + "");
            params.put("Mod", "Personal");
            params.put("Act", "partnerList");
            params.put("Content", content);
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
