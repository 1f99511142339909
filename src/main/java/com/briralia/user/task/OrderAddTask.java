/*
 * Places an order for the session user. The goods string and address id from the constructor join
 * the user id in Content under Order/orderAdd, the envelope is logged and posted, and a new
 * OrderFetcher reads the reply into the RetError returned.
 */
package com.briralia.user.task;

import android.util.Log;

import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.OrderFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAddTask extends BaseAsyncTask<String, Void, RetError> {

    String goods;
    String addressId;

    public OrderAddTask(String goods, String addressId) {
        this.goods = goods;
        this.addressId = addressId;
    }

    private RetError requestData() {
        JSONObject params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("user_id", SessionStore.getUserId());
            // goods is sent as a single string exactly as the caller built it, so any list format
            // inside it is the caller's to get right.
            content.put("goods", goods);
            content.put("address_id", addressId);
            params.put("Mod", "Order");
            params.put("Act", "orderAdd");
            params.put("Content", content);
            Log.e("====", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = HttpUtils.post("http://shop.example/index.php/api/index/index", params.toString());
        return new OrderFetcher().getRetError(json);
    }

    @Override
    protected RetError doInBackground(String... params) {
        return requestData();
    }
}
