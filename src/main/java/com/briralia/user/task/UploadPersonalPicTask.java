/*
 * Posts the whole UserBean as Content of a request under Mod "Personal", Act "personalPic", with
 * no session data added. Gson serializes the bean and its string is reparsed so it nests as an
 * object. UserFetcher then turns the reply into a RetError.
 */
package com.briralia.user.task;

import com.google.gson.Gson;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.utils.HttpUtils;
import com.briralia.user.wapi.bean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPersonalPicTask extends BaseAsyncTask<String, Void, RetError> {
	
	UserBean user;
	
	public UploadPersonalPicTask(UserBean user) {
		this.user = user;
	}
	
	private RetError uploadPersonalPic() {
		JSONObject jRequest = new JSONObject();
		JSONObject jResult = null;
		
		Gson gson = new Gson();
		String result = gson.toJson(user, UserBean.class);
		try {
			// If this parse fails, the exception skips every put below, so the post carries an
			// empty request object.
			jResult = new JSONObject(result);
			jRequest.put("Mod", "Personal");
			jRequest.put("Content", jResult);
			jRequest.put("Act", "personalPic");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());
		
		return new UserFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return uploadPersonalPic();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
