/*
 * Sets the status of one order for the session user. The order id and status string from the
 * constructor join the user id in Content under Order/saveStatus, the envelope is posted, and a
 * new GoodsFetcher reads the reply into the RetError returned.
 */
package com.briralia.user.task;

import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.GoodsFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveOrderStatusTask extends BaseAsyncTask<String, Void, RetError> {
    private String orderId;
    private String orderStatus;

    public SaveOrderStatusTask(String orderId, String orderStatus) {
        this.orderId = orderId;
        this.orderStatus = orderStatus;
    }

    @Override
    protected RetError doInBackground(String... params) {
        RetError retError = null;
        JSONObject json_params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("user_id",SessionStore.getUserId());
            content.put("order_id", orderId);
            // orderStatus is sent as given, with no check on its value here.
            content.put("order_status", orderStatus);
            json_params.put("Mod", "Order");
            json_params.put("Act", "saveStatus");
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
