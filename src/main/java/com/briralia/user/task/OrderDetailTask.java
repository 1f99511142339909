/*
 * Fetches one order's detail for the session user. The order id from the constructor and the user
 * id fill Content under Order/orderDetail, the envelope is posted, and the reply is read by a new
 * GoodsFetcher, whose RetError is returned.
 */
package com.briralia.user.task;

import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.GoodsFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailTask extends BaseAsyncTask<String, Void, RetError> {
    private String orderId;

    public OrderDetailTask(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected RetError doInBackground(String... params) {
        RetError retError = null;
        JSONObject json_params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("order_id", orderId);
            content.put("user_id", SessionStore.getUserId());
            json_params.put("Mod", "Order");
            json_params.put("Act", "orderDetail");
            json_params.put("Content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtils.post("http://shop.example/index.php/api/index/index", json_params.toString());
        GoodsFetcher loader = new GoodsFetcher();
        retError = loader.getRetError(result);
        return retError;
    }
}
