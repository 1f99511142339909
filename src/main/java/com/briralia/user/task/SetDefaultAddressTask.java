/*
 * Marks one of the signed-in user's addresses as the default. The address id and session user id
 * go under Mod "Address", Act "saveAddressdefault", and StringFetcher, not AddressFetcher, turns
 * the reply into a RetError.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.StringFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetDefaultAddressTask extends BaseAsyncTask<String, Void, RetError> {

	private String addressId;

	public SetDefaultAddressTask(String addressId) {
		this.addressId = addressId;
	}

	private RetError setDefaultAddress() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();
		try {
			jContent.put("address_id", addressId);
			jContent.put("user_id", SessionStore.getUserId());
			jRequest.put("Mod", "Address");
			jRequest.put("Act", "saveAddressdefault");
			jRequest.put("Content", jContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());

		return new StringFetcher().getRetError(detail);
	}

	/**
	 * Execution params are ignored and the address id comes only from the constructor, so
	 * executeParallel can be called with no arguments.
	 */
	protected RetError runInBackground(String... params) {
		return setDefaultAddress();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
