/*
 * Turns the JSON body of each API endpoint into its model object. Every parser has the same shape:
 * it copies the top-level boolean result and string msg into the model, and only when result is
 * true does it copy fields from the nested data object; on false those fields are left unset. The
 * org.json opt getters return false, 0 or an empty string for absent keys, so a missing field
 * gives a default rather than an exception. Each method returns Object, so ResponseParser can
 * choose one by URL and pass its value straight through to the listener.
 */
package com.pellaro.http;

import com.pellaro.model.BasicResult;
import com.pellaro.model.CodeResult;
import com.pellaro.model.InitResult;
import com.pellaro.model.LoginResult;
import com.pellaro.model.PayInfo;
import com.pellaro.model.PayItem;
import com.pellaro.model.PayOrder;
import com.pellaro.model.RealNameResult;
import com.pellaro.model.UpdateInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json解析器
 * 
 */
public class ResponseHandlers {

	/**
	 * 解析初始化结果
	 * @param strJson
	 * @return
	 * @throws JSONException
	 */
	public static Object parseSdkInit(String strJson)
			throws JSONException {
		InitResult initResult = new InitResult();

		JSONObject jsonObject = new JSONObject(strJson);
		// optBoolean gives false when result is absent, which skips the data block just as an
		// explicit false does.
		boolean result = jsonObject.optBoolean("result");
		initResult.setResult(result);
		initResult.setMsg(jsonObject.optString("msg"));
		if (result) {
			JSONObject data = jsonObject.optJSONObject("data");
			initResult.setToken(data.optString("token"));
			initResult.setSessid(data.optString("sessid"));
			initResult.setQq(data.optString("qq"));
			initResult.setPhone(data.optString("phone"));
			initResult.setFpwd(data.optString("fpwd"));
			initResult.setDscret(data.optString("dscret"));
			
			initResult.setLibaoFloat(data.optString("libaofloat"));
			initResult.setUserFloat(data.optString("userfloat"));
			initResult.setServiceFloat(data.optString("servicefloat"));
			initResult.setTuijianFloat(data.optString("tuijianfloat"));
			initResult.setLibaoNew(data.optString("libaonew"));
			initResult.setServiceNew(data.optString("servicenew"));
			
			initResult.setAgree(data.optString("agree"));
		}
		return initResult;
	}

	/**
	 * 解析更新信息
	 * @param strJson
	 * @return
	 * @throws JSONException
	 */	
	public static Object parseSdkUpdate(String strJson)
			throws JSONException {
		UpdateInfo uInfo = new UpdateInfo();

		JSONObject jsonObject = new JSONObject(strJson);
		boolean result = jsonObject.optBoolean("result");
		uInfo.setResult(result);
		uInfo.setMsg(jsonObject.optString("msg"));
		if (result) {
			JSONObject data = jsonObject.optJSONObject("data");
			uInfo.setAnnouncementStatus(data.optBoolean("announcemenstatus"));
			uInfo.setAnnouncementUrl(data.optString("announcementurl"));
			uInfo.setUpdateContent(data.optString("updatecontent"));
			uInfo.setNewVersion(data.optBoolean("newversion"));
			uInfo.setVersionUrl(data.optString("versionurl"));
			// Unlike the opt getters above, getString throws JSONException when updatetype is
			// absent; the exception leaves this method, and ResponseParser then returns null.
			uInfo.setUpdateType(data.getString("updatetype"));
		}
		return uInfo;
	}
	
	/**
	 * 解析验证码
	 * @param strJson
	 * @return
	 * @throws JSONException
	 */
	public static Object parseRequestSms(String strJson)
			throws JSONException {
		CodeResult codeResult = new CodeResult();

		JSONObject jsonObject = new JSONObject(strJson);
		boolean result = jsonObject.optBoolean("result");
		codeResult.setResult(result);
		codeResult.setMsg(jsonObject.optString("msg"));
		if (result) {
			JSONObject data = jsonObject.optJSONObject("data");
			// Only the code field is taken from data; a false result leaves the code unset.
			codeResult.setCode(data.optString("code"));
		}
		return codeResult;
	}

	/**
	 * 解析注册二次登录
	 * @param strJson
	 * @return
	 * @throws JSONException
	 */	
	public static Object parseRegister(String strJson)
			throws JSONException {
		// ResponseParser uses this parser for both the Register and the Login responses, so both
		// fill the same LoginResult fields.
		LoginResult loginResult = new LoginResult();

		JSONObject jsonObject = new JSONObject(strJson);
		boolean result = jsonObject.optBoolean("result");
		loginResult.setResult(result);
		loginResult.setMsg(jsonObject.optString("msg"));
		if (result) {
			JSONObject data = jsonObject.optJSONObject("data");
			loginResult.setGameToken(data.optString("gametoken"));
			loginResult.setTime(data.optString("time"));
			loginResult.setUid(data.optString("uid"));
			loginResult.setUserUrl(data.optString("userurl"));
			loginResult.setOrderUrl(data.optString("orderurl"));
			loginResult.setUname(data.optString("uname"));
			loginResult.setPwd(data.optString("pwd"));
			loginResult.setLibaoUrl(data.optString("libaourl"));
			loginResult.setService(data.optString("service"));
			loginResult.setTuijian(data.optString("tuijian"));
			loginResult.setValid(data.optString("valid"));
		}
		return loginResult;
	}
	
	/**
	 * 解析支付信息
	 * @param strJson
	 * @return
	 * @throws JSONException
	 */	
	public static Object parseGetPay(String strJson)
			throws JSONException {
		PayInfo payInfo = new PayInfo();
		List<PayItem> pilList = new ArrayList<PayItem>();

		JSONObject jsonObject = new JSONObject(strJson);
		boolean result = jsonObject.optBoolean("result");
		payInfo.setResult(result);
		payInfo.setMsg(jsonObject.optString("msg"));
		if (result) {
			JSONObject data = jsonObject.optJSONObject("data");
			payInfo.setGold(data.optLong("glod"));
			payInfo.setMoney(data.optLong("money"));
			payInfo.setRate(data.optLong("rate"));
			JSONArray jsonArrPli = data.optJSONArray("paylist");
			JSONObject jsonObjPli = null;
			PayItem pi = null;
			// Each paylist element becomes one PayItem, in array order. optLong gives 0 for a
			// missing overdrawn, and optString gives an empty string for a missing paychar or
			// payname.
			for (int i = 0; i < jsonArrPli.length(); i++) {
				jsonObjPli = (JSONObject) jsonArrPli.opt(i);
				pi = new PayItem();
				pi.setOverdrawn(jsonObjPli.optLong("overdrawn"));
				pi.setPayChar(jsonObjPli.optString("paychar"));
				pi.setPayName(jsonObjPli.optString("payname"));
				pilList.add(pi);
			}
			// setPayList is called only on success; with a false result the list built above is
			// never attached.
			payInfo.setPayList(pilList);
		}
		return payInfo;
	}
	
	/**
	 * 解析结果（只有msg,result）
	 * @param strJson
	 * @return
	 * @throws JSONException
	 */
	public static Object parseResultOnly(String strJson)
			throws JSONException {
		// Serves endpoints whose reply carries only result and msg; any data object in the body is
		// ignored.
		BasicResult br = new BasicResult();

		JSONObject jsonObject = new JSONObject(strJson);
		boolean result = jsonObject.optBoolean("result");
		br.setResult(result);
		br.setMsg(jsonObject.optString("msg"));
		return br;
	}

	/**
	 * 解析支付地址
	 * @param strJson
	 * @return
	 * @throws JSONException
	 */
	public static Object parseCenterToPay(String strJson) throws JSONException {
		PayOrder payOrder = new PayOrder();

		JSONObject jsonObject = new JSONObject(strJson);
		boolean result = jsonObject.optBoolean("result");
		payOrder.setResult(result);
		payOrder.setMsg(jsonObject.optString("msg"));
		if (result) {
			JSONObject data = jsonObject.optJSONObject("data");
			// This parser is the only one that checks for a missing data or extinfo object. A
			// successful reply without them still yields a PayOrder, holding only result and msg,
			// or also PayUrl and Billno when extinfo alone is absent.
			if (data != null) {
				// The keys here are matched case-sensitively as written, PayUrl and Billno, unlike
				// the lowercase keys in extinfo.
				payOrder.setPayUrl(data.optString("PayUrl"));
				payOrder.setBillNo(data.optString("Billno"));
				JSONObject extinfo = data.optJSONObject("extinfo");
				if (extinfo != null) {
					payOrder.setMz(extinfo.optString("mz"));
					payOrder.setOid(extinfo.optString("oid"));
					payOrder.setSessid(extinfo.optString("sessid"));
					payOrder.setSpid(extinfo.optString("spid"));
					payOrder.setSpUrl(extinfo.optString("spurl"));
					payOrder.setWzm(extinfo.optString("wzm"));
					payOrder.setSign(extinfo.optString("sign"));
				}
			}
		}
		return payOrder;
	}

	/**
	 * 解析是否实名
	 * @param strJson
	 * @return
	 * @throws JSONException
	 */	
	public static Object parseIsRealName(String strJson) throws JSONException {
		RealNameResult realNameResult = new RealNameResult();
		JSONObject jsonObject = new JSONObject(strJson);
		boolean result = jsonObject.optBoolean("result");
		realNameResult.setResult(result);
		realNameResult.setMsg(jsonObject.optString("msg"));
		if (result) {
			JSONObject objres = jsonObject.optJSONObject("data");
			// valid is the only field taken from data for this check.
			realNameResult.setValid(objres.optString("valid"));
		}
		return realNameResult;
	}
}
