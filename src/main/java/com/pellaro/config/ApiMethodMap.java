/*
 * Maps each gateway endpoint to its HTTP method and starts every request on its own named thread,
 * returning that thread so callers can wait for the answer.
 */
package com.pellaro.config;

import com.pellaro.http.ApiRequestListener;
import com.pellaro.http.ApiTask;
import com.pellaro.http.BaseTask;

import java.util.HashMap;

/**
 * 接口地址与请求方式
 */
public class ApiMethodMap {

	/**
	 * Static and mutable, so tests add and remove entries at run time. In the tests, a logout
	 * whose URL was missing here ended in onError(0).
	 */
	public static HashMap ApiMethodMap = new HashMap();

	static {
		ApiMethodMap.put("http://gateway.example/Api/Common/SdkInit", "post");
		ApiMethodMap.put("http://gateway.example/Api/Common/SdkUpdate", "post");
		ApiMethodMap.put("http://gateway.example/Api/Common/RequestSMS", "post");
		ApiMethodMap.put("http://gateway.example/Api/Common/Register", "post");
		ApiMethodMap.put("http://gateway.example/Api/Common/Login", "post");
		ApiMethodMap.put("http://gateway.example/Api/Member/GetPay", "post");
		ApiMethodMap.put("http://gateway.example/Api/Member/CenterToPay", "post");
		ApiMethodMap.put("http://gateway.example/Api/Member/Loginout", "post");
		ApiMethodMap.put("http://gateway.example/Api/Rolemember/Roleinfo", "post");
		ApiMethodMap.put("http://gateway.example/Api/Member/Isshiming", "post");
	}

	/**
	 * 在以threadInfo命名的子线程中发起请求
	 */
	public static BaseTask request(String url, ApiRequestListener listener,
			HashMap params, String threadInfo) {
		// The secret is read now, so changing AppState.secret affects only requests started after
		// the change.
		ApiTask task = new ApiTask(url, listener, params, AppState.secret);
		task.setName(threadInfo);
		// Returns as soon as the thread starts, and the listener hears the outcome later. Callers
		// that need the answer join the returned task, as the tests do.
		task.start();
		return task;
	}
}
