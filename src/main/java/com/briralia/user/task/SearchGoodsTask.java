/*
 * Searches goods by keyword and search type. Both go under Mod "User", Act "search" with no
 * session data, and GoodsFetcher turns the reply into a RetError.
 */
package com.briralia.user.task;

import com.briralia.user.enums.RetError;
import com.briralia.user.loader.GoodsFetcher;
import com.briralia.user.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGoodsTask extends BaseAsyncTask<String, Void, RetError> {

	private String keyword;
	/**
	 * The 0 default is always replaced by the constructor's value.
	 */
	private int type = 0;

	/**
	 * @param keyword 关键词
	 * @param type 查询类型
	 */
	public SearchGoodsTask(String keyword, int type) {
		this.keyword = keyword;
		this.type = type;
	}
	
	private RetError searchGoods() {
		JSONObject jRequest = new JSONObject();
		JSONObject jContent = new JSONObject();
		
		try{
			jContent.put("keyword", keyword);
			// type is put as an int, so it reaches the server as a JSON number such as 2, while
			// keyword stays a string.
			jContent.put("type", type);
			jRequest.put("Mod", "User");
			jRequest.put("Act", "search");
			jRequest.put("Content", jContent);
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());
		
		return new GoodsFetcher().getRetError(detail);
	}

	protected RetError runInBackground(String... params) {
		return searchGoods();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
