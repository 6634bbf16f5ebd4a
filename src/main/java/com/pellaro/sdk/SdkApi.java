/*
 * Builds the parameter map for each SDK network call and passes it to ApiMethodMap.request,
 * returning the BaseTask that call produces. Callers reach the methods through the single instance
 * from getInstance. Each method first makes sure the shared deviceInfo field exists, creating it
 * from the supplied Context when it is still null. It then fills a fresh HashMap with string
 * values and targets a fixed gateway URL. Most methods also add the session id and token held in
 * AppState at call time. The threadInfo and listener arguments are passed through untouched.
 */
package com.pellaro.sdk;

import android.content.Context;

import com.pellaro.config.ApiMethodMap;
import com.pellaro.config.AppState;
import com.pellaro.http.ApiRequestListener;
import com.pellaro.http.BaseTask;
import com.pellaro.utils.DeviceInfo;

import java.util.HashMap;

/**
 * SDK网络接口请求
 */
public class SdkApi {

	public static String tag = "SDK";

	/**
	 * The one shared instance; it is assigned only in getInstance, and only while it is still
	 * null, so it is never replaced once created.
	 */
	private static SdkApi instance = null;

	/**
	 * Within this class it is assigned only when null, so the Context given to the first request
	 * call builds it and every later call reuses it, whatever Context they pass.
	 */
	DeviceInfo deviceInfo;

	/**
	 * Sent as the device parameter of every request; nothing in this class changes it.
	 */
	private static int deviceType = 1;

	/**
	 * Private so that code outside the class can obtain an instance only through getInstance.
	 */
	private SdkApi() {
		//构造函数
	}

	/**
	 * 得到SdkApi的对象
	 * 
	 * @return SdkApi
	 */
	public static SdkApi getInstance() {
		// The first call creates the instance, and every later call returns that same object.
		if (instance == null) {
			instance = new SdkApi();
		}
		return instance;
	}

	/**
	 * 实名认证查询
	 */
	public BaseTask checkRealName(Context context, int appid,
			String threadInfo, ApiRequestListener listener) {
		// Besides appid, device and the session fields, this call sends only the app version from
		// DeviceInfo. The pattern value + "" turns an int into text and turns a null object into
		// the four-character text "null", so no map value here is null.
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appid + "");
		params.put("device", deviceType + "");
		params.put("sdkversion", "1.0");
		params.put("pkversion", deviceInfo.appVersion()+"");
		// The current time in milliseconds, written as a decimal string; two calls made in the
		// same millisecond send the same value.
		params.put("requestid", System.currentTimeMillis() + "");
		params.put("sessid", AppState.sessionId + "");
		params.put("token", AppState.token + "");
		// The BaseTask comes straight from ApiMethodMap.request, and this class keeps no reference
		// to it.
		return ApiMethodMap.request("http://gateway.example/Api/Member/Isshiming", listener,
				params, threadInfo);

	}

	/**
	 * Sends the fullest device profile of any method here: identifiers, screen, serial, mobile,
	 * system and model fields from DeviceInfo. It adds no sessid or token, so it does not depend
	 * on AppState.
	 */
	public BaseTask sdkInit(Context context, int appid, String threadInfo,
			String ver, ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(context);
		}
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appid + "");
		params.put("ver", ver + "");
		params.put("device", deviceType + "");
		// Each DeviceInfo result is concatenated with "", so a null result is sent as the text
		// "null" rather than being dropped from the map.
		params.put("udid", deviceInfo.udid() + "");
		params.put("imei", deviceInfo.imei() + "");
		params.put("screen", deviceInfo.screen() + "");
		params.put("serial", deviceInfo.serial() + "");
		params.put("mobile", deviceInfo.mobile() + "");
		params.put("systeminfo", deviceInfo.systemInfo() + "");
		params.put("requestid", System.currentTimeMillis() + "");
		params.put("sysversion", deviceInfo.sysVersion() + "");
		params.put("sdkversion", "1.0");
		params.put("pkversion", deviceInfo.appVersion()+"");
		params.put("model", deviceInfo.model() + "");
		params.put("imsi", deviceInfo.imsi() + "");
		params.put("mac", deviceInfo.mac() + "");
		// The idfa, idfv and ua keys are always sent as empty strings, and iscrack as the constant
		// "1"; none of them depends on the arguments.
		params.put("idfa", "");
		params.put("idfv", "");
		params.put("iscrack", "1");
		params.put("ua", "");
		return ApiMethodMap.request("http://gateway.example/Api/Common/SdkInit", listener, params,
				threadInfo);
	}

	/**
	 * 获取手机验证码
	 */
	public BaseTask requestSms(Context ctx, int appid, String threadInfo,
			String version, String mobile, String type,
			ApiRequestListener listener) {
		// Adds the common identification and session fields, then the caller's mobile and type
		// strings exactly as given, with no format check in this method.
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx); // context 上下文参数
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appid + "");
		params.put("ver", version + "");
		params.put("device", deviceType + "");
		params.put("udid", deviceInfo.udid() + "");
		params.put("sdkversion", "1.0");
		params.put("pkversion", deviceInfo.appVersion()+"");
		params.put("requestid", System.currentTimeMillis() + "");
		params.put("sessid", AppState.sessionId + "");
		params.put("token", AppState.token + "");

		params.put("mobile", mobile + "");
		params.put("type", type + "");
		return ApiMethodMap.request("http://gateway.example/Api/Common/RequestSMS", listener, params,
				threadInfo);

	}

	/**
	 * 注册用户
	 */
	public BaseTask register(Context ctx, int appid, String threadInfo,
			String version, String uname, String password, String verifycode,
			String visitor, ApiRequestListener listener) {
		// The uname, password, verifycode and visitor arguments are put into the map exactly as
		// received, with no transformation in this class.
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appid + "");
		params.put("ver", version + "");
		params.put("device", deviceType + "");
		params.put("udid", deviceInfo.udid() + "");
		params.put("sdkversion", "1.0");
		params.put("pkversion", deviceInfo.appVersion()+"");
		params.put("requestid", System.currentTimeMillis() + "");
		params.put("sessid", AppState.sessionId + "");
		params.put("token", AppState.token + "");

		params.put("uname", uname + "");
		params.put("password", password + "");
		params.put("verifycode", verifycode + "");
		params.put("visitor", visitor + ""); // 游客帐号
		return ApiMethodMap.request("http://gateway.example/Api/Common/Register", listener, params,
				threadInfo);

	}
	
	/**
	 * 上传角色信息
	 */
	public BaseTask uploadRoleInfo(Context ctx, int appid, String threadInfo,
			String version, String uid, String serverId,String serverName,String roleId,String roleName ,String roleLevel, ApiRequestListener listener) {
		// Unlike the other calls, this one sends sessid but no token, sdkversion, pkversion or
		// requestid. The user id comes from the uid argument rather than from AppState.
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appid + "");
		params.put("ver", version + "");
		params.put("device", deviceType + "");
		params.put("udid", deviceInfo.udid() + "");
		params.put("serverid", serverId+"");
		params.put("servername", serverName+"");
		params.put("roleid", roleId+"");
		params.put("sessid", AppState.sessionId+"");
		params.put("uid", uid+"");
		// Always sent as an empty string here, as in sdkInit.
		params.put("idfa", "");
		params.put("rolename", roleName+"");
		params.put("rolelevel", roleLevel+"");

		return ApiMethodMap.request("http://gateway.example/Api/Rolemember/Roleinfo", listener, params,
				threadInfo);

	}

	/**
	 * 充值
	 */
	public BaseTask centerToPay(Context ctx, int appid, String threadInfo,
			String version, String uid, String amount, String paytarget,
			String paychar, String pwd, String billno, String extrainfo,
			String subject, String serverId,String isTest,String roleName,String roleLevel,String roleId,ApiRequestListener listener) {
		// Every payment argument, including pwd, amount and istest, is forwarded as text without
		// validation, so the format of amount is whatever the caller supplies.
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appid + "");
		params.put("ver", version + "");
		params.put("device", deviceType + "");
		params.put("udid", deviceInfo.udid() + "");
		params.put("sdkversion", "1.0");
		params.put("pkversion", deviceInfo.appVersion()+"");
		params.put("requestid", System.currentTimeMillis() + "");
		params.put("sessid", AppState.sessionId + "");
		params.put("token", AppState.token + "");
		params.put("uid", uid + "");
		params.put("amount", amount + "");
		params.put("paytarget", paytarget + "");
		params.put("paychar", paychar + "");
		params.put("pwd", pwd + "");
		params.put("billno", billno + "");
		params.put("extrainfo", extrainfo + "");
		params.put("subject", subject + "");
		params.put("serverid", serverId + "");
		params.put("istest", isTest + "");
		params.put("rolename", roleName + "");
		params.put("rolelevel", roleLevel + "");
		params.put("roleid", roleId + "");
		return ApiMethodMap.request("http://gateway.example/Api/Member/CenterToPay", listener, params,
				threadInfo);

	}

	/**
	 * sdk更新
	 */
	public BaseTask sdkUpdate(Context ctx, int appid, String threadInfo,
			String version, ApiRequestListener listener) {
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx); // context 上下文参数
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appid + "");
		params.put("ver", version + "");
		params.put("device", deviceType + "");
		params.put("sdkversion", "1.0");
		params.put("pkversion", deviceInfo.appVersion()+"");
		params.put("requestid", System.currentTimeMillis() + "");
		params.put("sessid", AppState.sessionId + "");
		// This line has no + "", unlike the other token lines, so a null AppState.token is put
		// into the map as null rather than as the text "null".
		params.put("token", AppState.token);

		return ApiMethodMap.request("http://gateway.example/Api/Common/SdkUpdate", listener, params,
				threadInfo);

	}

	/**
	 * 登陆
	 */
	public BaseTask login(Context ctx, int appid, String threadInfo,
			String version, String uname, String password,
			ApiRequestListener listener) {
		// The credentials go alongside the current AppState sessid and token, whatever values
		// those hold before login.
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appid + "");
		params.put("ver", version + "");
		params.put("device", deviceType + "");
		params.put("udid", deviceInfo.udid() + "");
		params.put("sdkversion", "1.0");
		params.put("pkversion", deviceInfo.appVersion()+"");
		params.put("requestid", System.currentTimeMillis() + "");
		params.put("sessid", AppState.sessionId + "");
		params.put("token", AppState.token + "");

		params.put("uname", uname + "");
		params.put("password", password + "");

		return ApiMethodMap.request("http://gateway.example/Api/Common/Login", listener, params,
				threadInfo);

	}

	/**
	 * 充值二
	 */
	public BaseTask centerToPay2(Context ctx, int appid, String threadInfo,
			String version, String uid, String amount, String paytarget,
			String paychar, String pwd, String billno, String extrainfo,
			String subject, String serverId, String isTest, String roleName,
			String roleLevel, String roleId, ApiRequestListener listener) {
		// Builds exactly the same keys and values as centerToPay and posts to the same URL; the
		// two methods differ only in how their source is laid out.
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appid + "");
		params.put("ver", version + "");
		params.put("device", deviceType + "");
		params.put("udid", deviceInfo.udid() + "");
		params.put("sdkversion", "1.0");
		params.put("pkversion", deviceInfo.appVersion() + "");
		params.put("requestid", System.currentTimeMillis() + "");
		params.put("sessid", AppState.sessionId + "");
		params.put("token", AppState.token + "");
		params.put("uid", uid + "");
		params.put("amount", amount + "");
		params.put("paytarget", paytarget + "");
		params.put("paychar", paychar + "");
		params.put("pwd", pwd + "");
		params.put("billno", billno + "");
		params.put("extrainfo", extrainfo + "");
		params.put("subject", subject + "");
		params.put("serverid", serverId + "");
		params.put("istest", isTest + "");
		params.put("rolename", roleName + "");
		params.put("rolelevel", roleLevel + "");
		params.put("roleid", roleId + "");
		return ApiMethodMap.request("http://gateway.example/Api/Member/CenterToPay", listener, params,
				threadInfo);

	}

	/**
	 * 支付渠道
	 */
	public BaseTask getPay(Context ctx, int appid, String threadInfo,
			String version, ApiRequestListener listener) {
		// Sends only the common identification and session fields, with no payment details.
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appid + "");
		params.put("ver", version + "");
		params.put("device", deviceType + "");

		params.put("udid", deviceInfo.udid() + "");
		params.put("sdkversion", "1.0");
		params.put("pkversion", deviceInfo.appVersion()+"");
		params.put("requestid", System.currentTimeMillis() + "");
		params.put("sessid", AppState.sessionId + "");
		params.put("token", AppState.token + "");
		return ApiMethodMap.request("http://gateway.example/Api/Member/GetPay", listener, params,
				threadInfo);

	}

	/**
	 * 登出
	 */
	public BaseTask logout(Context ctx, int appid, String threadInfo,
			String version, ApiRequestListener listener) {
		// Sends the same fields as getPay. This method reads sessionId and token from AppState but
		// does not clear them.
		if (deviceInfo == null) {
			deviceInfo = new DeviceInfo(ctx);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("appid", appid + "");
		params.put("ver", version + "");
		params.put("device", deviceType + "");
		params.put("udid", deviceInfo.udid() + "");
		params.put("sdkversion", "1.0");
		params.put("pkversion", deviceInfo.appVersion()+"");
		params.put("requestid", System.currentTimeMillis() + "");
		params.put("sessid", AppState.sessionId + "");
		params.put("token", AppState.token + "");

		return ApiMethodMap.request("http://gateway.example/Api/Member/Loginout", listener, params,
				threadInfo);
	}
}
