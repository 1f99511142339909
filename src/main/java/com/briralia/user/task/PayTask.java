/*
 * Submits a payment for the signed-in user and reads the reply itself instead of through a
 * fetcher. The charge bean gets the session user id and goes through Gson under Mod "Pay", Act
 * "pay". The result is NETWORK_ERROR for no reply, ERROR for unparseable JSON, or NONE otherwise.
 */
package com.briralia.user.task;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.briralia.user.enums.RetError;
import com.briralia.user.session.SessionStore;
import com.briralia.user.utils.HttpUtils;
import com.briralia.user.wapi.bean.ChargeBean;

import org.json.JSONException;
import org.json.JSONObject;

public class PayTask extends BaseAsyncTask<String, Void, RetError>{
	
	ChargeBean charge;
	
	public PayTask(ChargeBean charge) {
		this.charge = charge;
	}

	private RetError pay() {
		JSONObject jRequest = new JSONObject();
		
		try{
			Gson gson = new Gson();
			charge.setUser_id(SessionStore.getUserId());
			JSONObject jCharge = new JSONObject(gson.toJson(charge, ChargeBean.class));
			jRequest.put("Mod", "Pay");
			jRequest.put("Act", "pay");
			jRequest.put("Content", jCharge);
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		Log.e("====", "提交信息："+jRequest.toString());
		String detail = HttpUtils.post("http://shop.example/app/appinter/index.php/api/index/index", jRequest.toString());
		Log.e("====", "返回信息："+detail);
		
		if (detail == null)
			return RetError.NETWORK_ERROR;
		
		RetError r = null;
		String jDetail = null;
		
		try {
			JSONObject jResult = new JSONObject(detail);
			// optString gives "" for a missing Code, so a reply of {"Message":"x"} counts as
			// failure and returns NONE with no bundle and message "x".
			if (!jResult.optString("Code").equals("0000"))
			{
				r = RetError.NONE;
				r.setBundle(null);
				r.setErrorMessage(jResult.optString("Message"));
				return r;
			}
			jDetail = jResult.optString("DetailInfo");
		} catch(JSONException e){
			return RetError.ERROR;
		}
		r = RetError.NONE;
		Bundle bundle = new Bundle();
		// On "0000" the raw DetailInfo string is stored under "taskData" for the callback to
		// parse.
		bundle.putString("taskData", jDetail);
		r.setBundle(bundle);
		
		return r;
	}

	protected RetError runInBackground(String... params) {
		return pay();
	}

	@Override
	protected RetError doInBackground(String... params) {
		return runInBackground(params);
	}

}
