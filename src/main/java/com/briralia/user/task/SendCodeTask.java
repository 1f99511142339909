/*
 * Asks the server to send a code to a phone number. Only the phone goes under Mod "Code", Act
 * "sendCode", with no session data, and UserFetcher turns the reply into a RetError.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.UserFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SendCodeTask extends BaseAsyncTask<String, Void, RetError> {
	
	private String phone;
	
	public SendCodeTask(String phone) {
		this.phone = phone;
	}
	
	private RetError sendCode() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();
		
		try{
			// The phone number is sent exactly as given; no format check is done here.
			jContent.put("phone", phone);
			jRequest.put("Mod", "Code");
			jRequest.put("Act", "sendCode");
			jRequest.put("Content", jContent);
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());
		
		return new UserFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return sendCode();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
