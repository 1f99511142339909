/*
 * Fetches one goods item's detail for the session user. The goods id from the constructor and the
 * session user id fill Content under Goods/goodsDetail, the envelope is posted, and a new
 * GoodsFetcher reads the reply into the RetError returned.
 */
package com.briralia.user.task;

import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.GoodsFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailTask extends BaseAsyncTask<String, Void, RetError> {

    private String goodsId;

    public GoodsDetailTask(String goodsId) {
        this.goodsId = goodsId;
    }

    private RetError requestData() {
        JSONObject params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("goods_id", goodsId);
            // Both ids travel together; goodsId is the only one the caller supplies, and the other
            // is read at run time.
            content.put("user_id", SessionStore.getUserId());
            params.put("Mod", "Goods");
            params.put("Act", "goodsDetail");
            params.put("Content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = HttpUtils.post("http://shop.example/index.php/api/index/index", params.toString());
        GoodsFetcher goodsFetcher = new GoodsFetcher();
        return goodsFetcher.getRetError(json);
    }

    @Override
    protected RetError doInBackground(String... params) {

        return requestData();
    }
}
