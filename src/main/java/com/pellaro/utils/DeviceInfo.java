/*
 * Reads device and app details for the SDK through the application context. Every getter except
 * screen goes through orEmpty, so a null value or any exception, such as one from a missing
 * permission, becomes an empty string.
 */
package com.pellaro.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.concurrent.Callable;

/**
 * 设备信息；设备不提供的值为""
 */
public class DeviceInfo {
	private final Context mContext;

	public DeviceInfo(Context context) {
		// Using the application context keeps this object from holding on to an activity.
		mContext = context.getApplicationContext();
	}

	/**
	 * Calls the supplier once. A null result and any thrown Exception both become "", so callers
	 * never see null.
	 */
	private static String orEmpty(Callable<String> value) {
		try {
			String v = value.call();
			return v == null ? "" : v;
		} catch (Exception e) {
			return "";
		}
	}

	private TelephonyManager telephony() {
		return (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String appVersion() {
		return orEmpty(() -> mContext.getPackageManager()
				.getPackageInfo(mContext.getPackageName(), 0).versionName);
	}

	public String udid() {
		return orEmpty(() -> Settings.Secure.getString(mContext.getContentResolver(),
				Settings.Secure.ANDROID_ID));
	}

	public String imei() {
		// A SecurityException from a missing phone permission also ends in "".
		return orEmpty(() -> telephony().getDeviceId());
	}

	/**
	 * Not wrapped in orEmpty: gives width by height in pixels, for example 1080x1920.
	 */
	public String screen() {
		DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
		return dm.widthPixels + "x" + dm.heightPixels;
	}

	public String serial() {
		return orEmpty(() -> Build.SERIAL);
	}

	public String mobile() {
		return orEmpty(() -> telephony().getLine1Number());
	}

	public String systemInfo() {
		return orEmpty(() -> Build.DISPLAY);
	}

	public String sysVersion() {
		return orEmpty(() -> Build.VERSION.RELEASE);
	}

	public String model() {
		return orEmpty(() -> Build.MODEL);
	}

	public String imsi() {
		return orEmpty(() -> telephony().getSubscriberId());
	}

	public String mac() {
		return orEmpty(() -> ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE))
				.getConnectionInfo().getMacAddress());
	}
}
