/*
 * Sends a User/Login request built from whichever of the four constructor values are non-null,
 * posts it, and returns the RetError a new UserFetcher reads from the reply.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类的作用:登录请求
 */
public class LoginTask extends BaseAsyncTask<String, Void, RetError> {

    /**
     * Any of these may be null; requestData then leaves that key out of Content, so passing only a
     * pic and a type, for example, sends a Content with just those two keys.
     */
    String userName;
    String password;
    String pic;
    String type;


    public LoginTask(String userName, String password, String pic, String type) {
        this.userName = userName;
        this.password = password;
        this.pic = pic;
        this.type = type;
    }

    private RetError requestData() {
        JSONObject params = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            if (userName != null) {
                content.put("user_name", userName);
            }
            if (password != null) {
                content.put("password", password);
            }
            if (pic != null) {
                content.put("pic", pic);
            }
            if (type != null) {
                content.put("type", type);
            }
            params.put("Mod", "User");
            params.put("Content", content);
            params.put("Act", "Login");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike most requests here, no session user id is added, so this call does not depend on
        // SessionStore.
        String json = HttpUtils.post("https://shop.example/index.php/api/index/index", params.toString());
        return new UserFetcher().getRetError(json);
    }

    @Override
    protected RetError doInBackground(String... params) {
        return requestData();
    }

}
