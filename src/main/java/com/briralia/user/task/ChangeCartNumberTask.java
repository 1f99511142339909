/*
 * Sets how many of one goods item sit in the signed-in user's cart. Goods id and quantity are sent
 * as given, with the session user id, under Mod "Order", Act "cartChange", and GoodsFetcher turns
 * the reply into a RetError.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.GoodsFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCartNumberTask extends BaseAsyncTask<String, Void, RetError> {

	private String goodsId, goodsNumber;
	
	public ChangeCartNumberTask(String goodsId, String goodsNumber) {
		this.goodsId = goodsId;
		this.goodsNumber = goodsNumber;
	}

	private RetError changeCartNumber() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();

		try {
			jContent.put("user_id", SessionStore.getUserId());
			jContent.put("goods_id", goodsId);
			// The quantity is put as the caller's string, so the request carries it quoted, for
			// example "3" rather than 3.
			jContent.put("goods_number", goodsNumber);
			jRequest.put("Mod", "Order");
			jRequest.put("Act", "cartChange");
			jRequest.put("Content", jContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());

		return new GoodsFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return changeCartNumber();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
