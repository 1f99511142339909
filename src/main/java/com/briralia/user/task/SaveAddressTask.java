/*
 * Updates a saved address on the server. The whole AddressBean is serialized with Gson under Mod
 * "Address", Act "saveAddress", and AddressFetcher parses the reply. No session user id is added,
 * so only the bean's own fields are sent.
 */
package com.briralia.user.task;

import com.google.gson.Gson;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.AddressFetcher;
import com.briralia.user.utils.HttpUtils;
import com.briralia.user.wapi.bean.AddressBean;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveAddressTask extends BaseAsyncTask<String, Void, RetError> {

	private AddressBean address;
	
	public SaveAddressTask(AddressBean address) {
		this.address = address;
	}

	private RetError saveAddress() {
		JSONObject jRequest = new JSONObject();
		
		try{
			Gson gson = new Gson();
			// Gson leaves out null fields by default, so unset bean properties do not appear in
			// Content at all.
			JSONObject jAddress = new JSONObject(gson.toJson(address, AddressBean.class));
			jRequest.put("Mod", "Address");
			jRequest.put("Act", "saveAddress");
			jRequest.put("Content", jAddress);
		}catch(JSONException e){
			e.printStackTrace();
		}

		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());

		return new AddressFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return saveAddress();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
