/*
 * Adds one goods item to the signed-in user's cart and returns the parsed reply as a RetError. The
 * goods bean is serialized with Gson and the session's user id is attached. The request, marked
 * Mod "Order", Act "cartAdd", is then posted, and GoodsFetcher reads the answer.
 */
package com.briralia.user.task;

import android.util.Log;

import com.google.gson.Gson;
import com.briralia.user.enums.RetError;
import com.briralia.user.loader.GoodsFetcher;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.HttpUtils;
import com.briralia.user.wapi.bean.GoodsBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AddToCartTask extends BaseAsyncTask<String, Void, RetError>{

	private GoodsBean goods;

	public AddToCartTask(GoodsBean goods) {
		this.goods = goods;
	}
	
	private RetError addToCart() {
		JSONObject jRequest = new JSONObject();
		
		try{
			Gson gson = new Gson();
			JSONObject jGoods = new JSONObject(gson.toJson(goods, GoodsBean.class));
			// accumulate acts like put when the bean's JSON has no user_id, but turns an existing
			// user_id into an array holding both values.
			jGoods.accumulate("user_id", SessionStore.getUserId());
			jRequest.put("Mod", "Order");
			jRequest.put("Act", "cartAdd");
			jRequest.put("Content", jGoods);
			Log.e("====", jRequest.toString());
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());
		
		return new GoodsFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return addToCart();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
