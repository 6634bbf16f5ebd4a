/*
 * Sends one signed API request and reports the outcome to an ApiRequestListener. run() passes the
 * return value of execute() to deliverResult(). execute() builds the request with RequestBuilder,
 * sends it on the client made by initClient(), and parses a 200 body with ResponseParser;
 * otherwise it returns the status, or 0 after an exception, as an Integer. The finally block shuts
 * the client's connection manager down, so each instance performs one request.
 */
package com.pellaro.http;

import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

import com.pellaro.config.ApiMethodMap;

/**
 * 请求用子线程
 * 
 */
public class ApiTask extends BaseTask {
	/** 请求url */
	private String url = null;
	/** 请求参数 */
	private HashMap params;
	/** 请求回调接口 */
	private ApiRequestListener listener;
	/** 通信对象 */
	private HttpClient httpClient;
	/** 回调结果 */
	Object result = null;
	/** 接口输出 */
	HttpResponse httpResponse = null;
	/** 接口输入 */
	HttpUriRequest httpRequest = null;

	private String secret;

	/**
	 * 构造一个API子线程
	 * @param url
	 * @param listener
	 * @param param
	 * @param secret
	 */
	public ApiTask(String url, ApiRequestListener listener, HashMap param,
			String secret) {
		this.url = url;
		this.listener = listener;
		this.params = param;
		this.secret = secret;
		initClient();
	}

	/**
	 * 线程体
	 * @return
	 */
	private Object execute() {
		try {
			// The HTTP method string ("get" or "post" in RequestBuilder) is looked up in
			// ApiMethodMap under the same url that serves as the endpoint.
			httpRequest = RequestBuilder.buildRequest(
					url,
					(String) ApiMethodMap.ApiMethodMap.get(url),
					this.params, this.secret);
			httpResponse = httpClient.execute(httpRequest);
			int code = httpResponse.getStatusLine().getStatusCode();
			// A non-200 status is returned boxed as an Integer, so a 404, for example, reaches the
			// listener as onError(404).
			if (HttpStatus.SC_OK != code) {
				httpRequest.abort();
				return code;
			}
			result = ResponseParser.parseResponse(url, httpResponse);
			return result;
		} catch (Exception e) {
			// 请求异常时返回错误码0
		} finally {
			// This block runs on every exit, including after a parsed result has been returned, so
			// ResponseParser must finish reading the body before the request is aborted and the
			// entity consumed.
			if (httpRequest != null) {
				httpRequest.abort();
			}
			if (httpResponse != null) {
				try {
					HttpEntity respEntity = httpResponse.getEntity();
					if (respEntity != null) {
						respEntity.consumeContent();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			httpClient.getConnectionManager().shutdown();
		}

		return 0;
	}

	/**
	 * 回调(请求结束后回调)
	 * @param result
	 */
	private void deliverResult(Object result) {
		if (listener != null) {
			// Only Integers other than 200 count as errors. A parsed model, or the null that
			// ResponseParser gives for an unmatched URL, goes to onSuccess.
			if (result instanceof Integer && !isSuccessCode((Integer) result)) {
				listener.onError((Integer)result);
				return;
			}
			listener.onSuccess(result);
		}
	}

	/**
	 * 判断是否是成功状态码
	 * @param statusCode
	 * @return
	 */
	private boolean isSuccessCode(int statusCode) {
		return statusCode == HttpStatus.SC_OK;
	}

	/**
	 * 初始化Client
	 */
	private void initClient() {
		httpClient = new DefaultHttpClient();
		//设置超时时间：30秒
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
	}

	@Override
	public void run() {
		deliverResult(execute());
	}

}
