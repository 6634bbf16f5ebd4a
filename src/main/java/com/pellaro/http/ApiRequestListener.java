/*
 * Receives one request's outcome: either the parsed result object or an integer error code.
 */
package com.pellaro.http;

/**
 * 请求回调接口，由调用方实现
 */
public interface ApiRequestListener {
	void onSuccess(Object result);

	void onError(int code);
}
