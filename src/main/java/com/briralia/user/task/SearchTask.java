/*
 * Searches goods by two ints given to the constructor, goods_type and type, which are sent as JSON
 * numbers under User/search; it returns the RetError a new GoodsFetcher reads from the posted
 * reply.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.GoodsFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTask extends BaseAsyncTask<String, Void, RetError> {
    /**
     * The 0 initial value is always overwritten by the constructor, which takes goodsType first
     * and type second, the reverse of the field order.
     */
    private int type = 0;
    private int goodsType;


    public SearchTask(int goodsType, int type) {
        this.type = type;
        this.goodsType = goodsType;
    }

    private RetError requestData() {
        JSONObject params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("goods_type", goodsType);
            content.put("type", type);
            params.put("Mod", "User");
            params.put("Act", "search");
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
