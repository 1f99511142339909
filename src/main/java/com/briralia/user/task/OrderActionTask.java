/*
 * Applies a caller-named action to one order of the session user. The constructor stores the
 * action name and order id, and doInBackground puts them with the user id into an Order-module
 * envelope, posts it, and returns the RetError a new StringFetcher reads from the reply.
 */
package com.briralia.user.task;

import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.StringFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActionTask extends BaseAsyncTask<String, Void, RetError> {
    private String act;
    private String orderId;

    /**
     * act is sent verbatim as the Act value; nothing here checks it.
     */
    public OrderActionTask(String act, String orderId) {
        this.act = act;
        this.orderId = orderId;
    }

    @Override
    protected RetError doInBackground(String... params) {
        RetError retError = null;
        JSONObject json_params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("user_id",SessionStore.getUserId());
            content.put("order_id", orderId);
            json_params.put("Mod", "Order");
            json_params.put("Content", content);
            json_params.put("Act", act);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtils.post("http://shop.example/index.php/api/index/index", json_params.toString());
        StringFetcher loader = new StringFetcher();
        retError = loader.getRetError(result);
        return retError;
    }
}
