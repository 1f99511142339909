/*
 * Removes items from the signed-in user's cart. The cart ids string is sent unchanged with the
 * session user id under Mod "Order", Act "cartDelSingle", and StringFetcher turns the reply into a
 * RetError.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.StringFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteCartItemTask extends BaseAsyncTask<String, Void, RetError> {

	private String cartIds;

	public DeleteCartItemTask(String cartIds) {
		this.cartIds = cartIds;
	}

	private RetError deleteCartItem() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();

		try {
			jContent.put("user_id", SessionStore.getUserId());
			// cartIds is sent as one string value, not a JSON array, whatever separators it holds.
			jContent.put("cart_ids", cartIds);
			jRequest.put("Mod", "Order");
			jRequest.put("Act", "cartDelSingle");
			jRequest.put("Content", jContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());

		return new StringFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return deleteCartItem();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
