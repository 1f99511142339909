/*
 * Turns a JSON response string into a RetError outcome whose Bundle carries the parsed DetailInfo
 * payload. The constructor captures the subclass's type argument by reflection. getRetError uses
 * the shape of DetailInfo to choose a list or single wrapper for BaseReturnBean.fromJson.
 */
package com.briralia.user.loader;

import android.os.Bundle;
import android.util.Log;

import com.briralia.user.enums.RetError;
import com.briralia.user.wapi.bean.BaseRetBean;
import com.briralia.user.wapi.bean.BaseRetList;
import com.briralia.user.wapi.bean.BaseReturnBean;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResultParser<T> {

	/**
	 * The concrete payload class, for example UserBean for UserFetcher.
	 */
	private Class<T> entityClass;

	/**
	 * Works only when the runtime class directly extends ResultParser with a concrete type
	 * argument; otherwise the superclass is not parameterized and the cast throws.
	 */
	@SuppressWarnings("unchecked")
	public ResultParser() {
		// 从子类声明的泛型参数取得实体类
		ParameterizedType parameterizedType = (ParameterizedType) getClass()
				.getGenericSuperclass();
		entityClass = (Class<T>) parameterizedType.getActualTypeArguments()[0];
	}

	/* 创建实体类的新实例. */
	public T get(String result) {
		// Needs an accessible no-argument constructor; any reflection failure returns null.
		try {
			return entityClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
	//解析数据
	public RetError getRetError(String param) {
		RetError retError = RetError.NONE;
		if (param == null) {
			retError = RetError.NETWORK_ERROR;
		} else {
			Log.e("msg", "返回信息：" + param);
			final String DETAIL_INFO = "DetailInfo";
			try {
				JSONObject json = new JSONObject(param);
				Object object = json.opt(DETAIL_INFO);
				BaseReturnBean baseBean = null;
				// An array under DetailInfo selects the list wrapper; anything else, including a
				// missing key, selects the single-bean wrapper.
				if (object instanceof JSONArray) {
					baseBean = BaseReturnBean.fromJson(param, entityClass,
							new BaseRetList<T>());
				} else {
					baseBean = BaseReturnBean.fromJson(param, entityClass,
							new BaseRetBean<T>());
				}
				// Code "0000" puts the payload in a Bundle under "taskData". Other codes return
				// NONE with no bundle and carry the message, or the code when the message is null.
				if (baseBean == null) {
					retError = RetError.API_INTERFACE;
				} else if (baseBean.getCode().equals("0000")) {
					Bundle bundle = new Bundle();
					if (object instanceof JSONArray) {
						bundle.putSerializable("taskData",
								(Serializable) ((BaseRetList) baseBean).getDetailInfo());
					} else {
						bundle.putSerializable("taskData",
								(Serializable) ((BaseRetBean) baseBean).getDetailInfo());
					}
					retError.setBundle(bundle);
					retError.setErrorMessage(baseBean.getMessage());
					Log.e("msg", "转换数据：" + baseBean.toString());
				} else {
					retError.setErrorMessage(baseBean.getMessage());
					retError.setBundle(null);
					if (baseBean.getMessage() == null) {
						retError.setErrorMessage(baseBean.getCode());
					}
				}
			} catch (JSONException e) {
				// Unparseable JSON gives ERROR and leaves the bundle and message unset.
				retError = RetError.ERROR;
				e.printStackTrace();
			}
		}
		return retError;
	}
}
