/*
 * Receives login results from the SDK's PoolLoginListener callbacks and forwards them to native
 * code through UserSystemCallback as JSON strings tagged with us_type "shya". A successful login
 * whose custom field is "NormalLogin" sends kActionLogin with the credentials and channel data.
 * Any other custom value, and every failed login, send kActionSwitchAccount with kStatusSuccess
 * and only us_type. A single shared instance is created lazily.
 */
package com.veltevio.jni.usersystem.implement;

import android.app.Activity;

import com.veltevio.jni.usersystem.UserSystemCallback;
import com.veltevio.jni.usersystem.UserSystemConfig;
import com.gzyouai.fengniao.sdk.framework.PoolLoginInfo;
import com.gzyouai.fengniao.sdk.framework.PoolLoginListener;
import com.gzyouai.fengniao.sdk.framework.PoolSdkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginListener implements UserSystemConfig,PoolLoginListener {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static LoginListener sInstance = null;
	private Activity mActivity;

	public static LoginListener getInstance() {
		if (sInstance == null) {
			sInstance = new LoginListener();
		}

		return sInstance;
	}

	public void setCurrentActivity(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Sends the same payload as onLoginFailed, {"us_type":"shya"}, under kActionSwitchAccount.
	 */
	private void toLogout() {
		UserSystem.LogE("usersystem toLogout");
		USStatusCode sCode = USStatusCode.kStatusSuccess;
		JSONObject json = new JSONObject();
		try {
			json.put("us_type", "shya");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UserSystemCallback.getInstance().nativeCallback(USAction.kActionSwitchAccount, sCode, json.toString());
		UserSystem.LogE("usersystem toLogout success");
	}
	
	@Override
	public void onLoginSuccess(PoolLoginInfo poolLoginInfo) {
		String userType = poolLoginInfo.getUserType();
		String timestamp = poolLoginInfo.getTimestamp();
		String serverSign = poolLoginInfo.getServerSign();
		String openId = poolLoginInfo.getOpenID();
		String custom = poolLoginInfo.getCustom();

		UserSystem.LogE(" usersystem 登录成功  userType = " + userType + "; " + "timestamp = " + timestamp + "; " +
				"serverSign = " + serverSign + "; " + "openId = " + openId + "; " + "custom = " + custom);

		// A null or empty custom field becomes "abc", so the equals check cannot throw and the
		// switch-account path is taken.
		if(custom == null || custom.isEmpty()) {
			custom = "abc";
		}

		// Only the exact string "NormalLogin" leads to a login callback, and every other value is
		// reported as an account switch.
		if(!custom.equals("NormalLogin")) {
			toLogout();
		} else {
			try {
				JSONObject req = new JSONObject();

				req.put("user_type", userType);

				// A missing timestamp is sent as "1", so time_stamp is never empty.
				if (timestamp == null || timestamp.isEmpty()) {
					req.put("time_stamp", "1");
				} else {
					req.put("time_stamp", timestamp);
				}

				req.put("server_sign", serverSign);
				req.put("open_id", openId);

				String gcid = PoolSdkHelper.getGameChannelId();
				// A missing game channel id is also sent as "1".
				if (gcid == null || gcid.isEmpty()) {
					req.put("game_channel_id", "1");
				} else {
					req.put("game_channel_id", gcid);
				}

				req.put("game_channel_params1", PoolSdkHelper.getChannelParameter1());
				req.put("game_channel_params2", PoolSdkHelper.getChannelParameter2());
				req.put("us_type", "shya");

				UserSystem.LogE("on login success:" + req.toString());

				// If any put throws JSONException, no callback is sent and the trace is only
				// printed.
				UserSystemCallback.getInstance().nativeCallback(USAction.kActionLogin, USStatusCode.kStatusSuccess, req.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLoginFailed(String message) {
		UserSystem.LogE(" usersystem 登录失败  = " + message);
		// A failed login is reported as an account switch with a success status code, and the
		// message text goes only to the log.
		USStatusCode sCode = USStatusCode.kStatusSuccess;
		JSONObject json = new JSONObject();
		try {
			json.put("us_type", "shya");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UserSystemCallback.getInstance().nativeCallback(USAction.kActionSwitchAccount, sCode, json.toString());
		UserSystem.LogE(" usersystem on SwitchAccount success");
	}
}
