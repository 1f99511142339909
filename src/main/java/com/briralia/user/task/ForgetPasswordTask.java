/*
 * Resets the password of an account identified by user name, together with a code. No session data
 * is used, so no sign-in is needed. The three values go under Mod "User", Act "forgetPass", and
 * UserFetcher parses the reply.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordTask extends BaseAsyncTask<String, Void, RetError> {

	String userName;
	String password;
	String code;
	
	public ForgetPasswordTask(String userName, String password, String code) {
		this.userName = userName;
		this.password = password;
		this.code = code;
	}
	
	private RetError forgetPassword() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();
		
		try {
			jContent.put("user_name", userName);
			jContent.put("password", password);
			jContent.put("code", code);

			// Content is put before Act here, but JSONObject keys are unordered, so the request
			// body holds the same entries either way.
			jRequest.put("Mod", "User");
			jRequest.put("Content", jContent);
			jRequest.put("Act", "forgetPass");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String detail = HttpUtils.post("https://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());

		return new UserFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return forgetPassword();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
