/*
 * Fetches one page of the signed-in user's saved addresses. Page index and size go with the
 * session user id under Mod "Address", Act "selAddresslist", and AddressFetcher turns the reply
 * into a RetError.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.AddressFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadAddressListTask extends BaseAsyncTask<String, Void, RetError> {

	String pageIndex;
	String pageSize;

	/**
	 * Arguments come size first, index second: new LoadAddressListTask("10", "1") sends pagesize
	 * "10" and pageindex "1".
	 */
	public LoadAddressListTask(String pageSize, String pageIndex) {
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
	}

	private RetError loadAddressList() {

		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();
		try {
			jContent.put("user_id", SessionStore.getUserId());
			// Both page values stay strings exactly as passed in.
			jContent.put("pageindex", pageIndex);
			jContent.put("pagesize", pageSize);
			
			jRequest.put("Mod", "Address");
			jRequest.put("Act", "selAddresslist");
			jRequest.put("Content", jContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());

		return new AddressFetcher().getRetError(detail);
		
	}

	protected RetError runInBackground(String... params) {
		return loadAddressList();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
