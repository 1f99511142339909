/*
 * Registers or unregisters this device for push messages under a tag. The session user name, the
 * passed user id, the tag and the app's version name always go into Content. The isRegister flag
 * then picks the action and whether device type fields are added, and StringFetcher parses the
 * reply.
 */
package com.briralia.user.task;

import android.util.Log;

import com.briralia.user.application.MyApplication;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.StringFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.CommonUtils;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRegisterTask extends BaseAsyncTask<String, Void, RetError> {

	private String userId;
	private String tagName;
	private boolean isRegister;

	/**
	 * Argument order is tag name first, then user id, unlike the order of the fields put below.
	 */
	public PushRegisterTask(String tagName, String userId, boolean isRegister) {
		this.tagName = tagName;
		this.userId = userId;
		this.isRegister = isRegister;
	}

	private RetError pushRegister() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();
		try {
			jContent.put("user_name", SessionStore.getUsername());
			jContent.put("userid", userId);
			jContent.put("tagName", tagName);
			jContent.put("version", CommonUtils.getVersionName(MyApplication.getInstance()));
			// Only registration sends os_type and os; a logout request under "pushLogout" carries
			// just the four common fields.
			if (isRegister) {
				jContent.put("os_type", "2");
				jContent.put("os", "2");
				jRequest.put("Act", "pushRegiste");
			} else {
				jRequest.put("Act", "pushLogout");
			}
			jRequest.put("Mod", "User");
			jRequest.put("Content", jContent);
			Log.e("=====", jRequest.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());
		return new StringFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return pushRegister();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
