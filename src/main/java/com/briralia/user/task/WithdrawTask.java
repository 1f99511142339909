/*
 * Sends a withdrawal request for the stored user and returns the parsed outcome. The JSON body
 * nests user_id and amount under Content, beside Mod and Act. HttpUtils.post runs on the task's
 * background thread, and UserFetcher turns the reply into a RetError.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A withdrawal application of the logged-in user (Personal/personalWithdraw); amount in yuan.
 */
public class WithdrawTask extends BaseAsyncTask<String, Void, RetError> {

	private String amount;

	public WithdrawTask(String amount) {
		this.amount = amount;
	}

	private RetError withdraw() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();

		try {
			// The id is read from SessionStore when the task runs, not when it is built.
			jContent.put("user_id", SessionStore.getUserId());
			jContent.put("amount", amount);
			jRequest.put("Mod", "Personal");
			jRequest.put("Act", "personalWithdraw");
			jRequest.put("Content", jContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());

		return new UserFetcher().getRetError(detail);
	}

	/**
	 * The params are not read; callers pass an empty string.
	 */
	@Override
	protected RetError doInBackground(String... params) {
		return withdraw();
	}

}
