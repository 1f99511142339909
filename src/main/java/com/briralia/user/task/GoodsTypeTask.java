/*
 * Requests User/goodsType with an empty Content object and returns the RetError a new CatFetcher
 * reads from the reply; all work happens inside doInBackground, which ignores its arguments.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.CatFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsTypeTask extends BaseAsyncTask<String, Void, RetError> {


    @Override
    protected RetError doInBackground(String... params) {
        RetError retError = null;
        JSONObject json_params = new JSONObject();
        // Content stays empty but is still sent, so the envelope keeps the same three keys as the
        // other requests.
        JSONObject content = new JSONObject();
        try {
            json_params.put("Mod", "User");
            json_params.put("Act", "goodsType");
            json_params.put("Content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = HttpUtils.post("http://shop.example/index.php/api/index/index", json_params.toString());
        CatFetcher fetcher = new CatFetcher();
        retError = fetcher.getRetError(result);
        return retError;
    }


}
