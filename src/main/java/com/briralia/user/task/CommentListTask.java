/*
 * Fetches the comments for one goods item. The id given to the constructor goes into Content under
 * the User module's commentList action, the envelope is posted, and a new CommentFetcher reads the
 * reply into the RetError returned.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.CommentFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListTask extends BaseAsyncTask<String, Void, RetError> {

    private String goodsId;


    public CommentListTask(String goodsId) {
        this.goodsId = goodsId;
    }

    private RetError requestData() {
        JSONObject params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            // No user id is sent, so this call does not depend on the session.
            content.put("goods_id", goodsId);
            params.put("Mod", "User");
            params.put("Act", "commentList");
            params.put("Content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = HttpUtils.post("http://shop.example/index.php/api/index/index", params.toString());
        return new CommentFetcher().getRetError(json);
    }

    @Override
    protected RetError doInBackground(String... params) {

        return requestData();
    }
}
