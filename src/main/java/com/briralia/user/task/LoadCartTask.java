/*
 * Loads the signed-in user's cart. It takes no constructor arguments; the request holds only the
 * session user id under Mod "Order", Act "cartList", and GoodsFetcher parses the reply into a
 * RetError.
 */
package com.briralia.user.task;

import android.util.Log;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.GoodsFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadCartTask extends BaseAsyncTask<String, Void, RetError>{

	private RetError loadCart() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();
		
		try{
			jContent.put("user_id", SessionStore.getUserId());
			jRequest.put("Mod", "Order");
			jRequest.put("Act", "cartList");
			jRequest.put("Content", jContent);
			// The full request is written to the error log before posting.
			Log.e("====", jRequest.toString());
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());
		
		return new GoodsFetcher().getRetError(detail);
	}

	/**
	 * Execution params are ignored, so executeParallel needs no arguments for this task.
	 */
	protected RetError runInBackground(String... params) {
		return loadCart();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
