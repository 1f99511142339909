/*
 * Asks the server to replace the signed-in user's password. The old password, the new one and its
 * repeat are sent unchanged with the session user id under Mod "Personal", Act "savePassword", and
 * UserFetcher parses the reply into a RetError.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordTask extends BaseAsyncTask<String, Void, RetError> {

	private String oldPassword;
	private String newPassword;
	private String rePassword;
	
	/**
	 * No check is made here that newPassword and rePassword match; all three values are passed on
	 * exactly as received.
	 */
	public ChangePasswordTask(String oldPassword, String newPassword, String rePassword) {
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
		this.rePassword = rePassword;
	}
	
	private RetError changePassword() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();
		
		try {
			jContent.put("user_id", SessionStore.getUserId());
			jContent.put("oldpassword", oldPassword);
			jContent.put("newpassword", newPassword);
			jContent.put("repassword", rePassword);
			jRequest.put("Mod", "Personal");
			jRequest.put("Act", "savePassword");
			jRequest.put("Content", jContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		String detail = HttpUtils.post("https://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());

		return new UserFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return changePassword();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
