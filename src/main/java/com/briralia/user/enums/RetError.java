/*
 * Task outcome used by the callbacks: they count only NONE with a non-null bundle as success, and
 * otherwise show getErrorMessage.
 */
package com.briralia.user.enums;

import android.os.Bundle;

/**
 * 任务结果: NONE 为服务器已应答(有 bundle 为成功, 无 bundle 时 errorMessage 为服务器的提示),
 * 其余三个为请求或解析失败, 带默认提示.
 */
public enum RetError {
	NONE(null),
	NETWORK_ERROR("网络连接失败，请检查网络"),
	API_INTERFACE("服务器返回数据异常"),
	ERROR("数据解析错误");

	/**
	 * Each constant is a single shared object, so every holder of NONE sees whatever bundle and
	 * message were set on it last.
	 */
	private Bundle bundle;
	private String errorMessage;

	RetError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
