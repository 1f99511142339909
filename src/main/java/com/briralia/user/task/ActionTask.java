/*
 * Sends one caller-chosen action to the shop API for the session user. The constructor fixes the
 * module name, action name and parser; requestData wraps them with the user id into a
 * Mod/Act/Content envelope, posts it, and lets the parser turn the reply into a RetError.
 */
package com.briralia.user.task;

import com.briralia.user.session.SessionStore;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.ResultParser;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionTask extends BaseAsyncTask<String, Void, RetError> {

    String act;
    ResultParser parser;
    String mod;
    public ActionTask(String act_,ResultParser parser_,String mod_) {
        act=act_;
        parser=parser_;
        mod=mod_;
    }

    private RetError requestData() {
        JSONObject params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("user_id", SessionStore.getUserId());
            params.put("Mod", mod);
            params.put("Content", content);
            params.put("Act", act);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = HttpUtils.post("http://shop.example/index.php/api/index/index", params.toString());
        return parser.getRetError(json);
    }

    @Override
    protected RetError doInBackground(String... params) {
        return requestData();
    }

}
