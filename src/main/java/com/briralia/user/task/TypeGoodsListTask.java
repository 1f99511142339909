/*
 * Lists the goods of one category. The cat id from the constructor is the only Content field under
 * User/typeGoodsList, no user id is sent, and a new GoodsFetcher reads the posted reply into the
 * RetError returned.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.GoodsFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeGoodsListTask extends BaseAsyncTask<String, Void, RetError> {
    String catId;

    public TypeGoodsListTask(String catId) {
        this.catId = catId;
    }

    @Override
    protected RetError doInBackground(String... params) {
        JSONObject json_params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("cat_id", catId);
            json_params.put("Mod", "User");
            json_params.put("Act", "typeGoodsList");
            json_params.put("Content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = HttpUtils.post("http://shop.example/index.php/api/index/index", json_params.toString());
        return new GoodsFetcher().getRetError(json);
    }
}
