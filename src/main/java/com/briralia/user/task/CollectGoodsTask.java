/*
 * Toggles whether a goods item is in the signed-in user's collection. The caller passes the item's
 * current state, the request picks its action from it, and GoodsFetcher turns the reply into a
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

public class CollectGoodsTask extends BaseAsyncTask<String, Void, RetError> {

	private String goodsId;
	private boolean isCollected;

	public CollectGoodsTask(String goodsId, boolean isCollected) {
		this.goodsId = goodsId;
		this.isCollected = isCollected;
	}

	private RetError collectGoods() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();

		try {
			jContent.put("user_id", SessionStore.getUserId());
			jContent.put("goods_id", goodsId);
			jRequest.put("Mod", "Goods");
			// The flag holds the current state, so false sends "collectGoods" to add the item and
			// true sends "delCollect" to remove it; passing a stale state sends the opposite
			// action.
			if (!isCollected) {
				jRequest.put("Act", "collectGoods");
			} else {
				jRequest.put("Act", "delCollect");
			}
			jRequest.put("Content", jContent);

			Log.e("====", jRequest.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());

		return new GoodsFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return collectGoods();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
