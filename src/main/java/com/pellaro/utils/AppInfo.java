/*
 * Reads app metadata on Android: getAgent prefers a channel name taken from an entry inside the
 * installed APK and falls back to the "agent" key in the assets file qytx.properties, while
 * getVersion reads the "version" key from that same file. getChannel opens the APK as a zip, stops
 * at the first entry whose name holds "Qytxchannel" after its first character, and returns what
 * follows the first underscore of that name.
 */
package com.pellaro.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppInfo {

	/**
	 * Returns its argument unchanged, or throws NullPointerException when it is null.
	 */
	public static  Object requireNonNull(Object obj) {
		if (obj == null) {
			throw new NullPointerException();
		}
		return obj;
	}
	/**
	 * 读取渠道信息，apk中没有渠道文件时读取qytx.properties中的agent
	 */
	
	public static String getAgent(Context context) {
		// 保存应用的参数
		Properties pps = new Properties();
		String agent = getChannel(context);
		// getChannel returns an empty string rather than null when nothing matches, so equals can
		// be called directly; only an empty result triggers the properties fallback.
		if(agent.equals("")){
			try {
				// 读取assets下的qytx.properties文件
				try (InputStream in = context.getAssets().open("qytx.properties")) {
					pps.load(in);
				}
				// 读取qytx.properties中的参数agent
				agent = pps.getProperty("agent");
			} catch (Exception e) {
				// If the asset cannot be opened or parsed, agent stays empty; if the file loads
				// but lacks the key, getProperty yields null, so callers may receive null.
				e.printStackTrace();
			}
		}
		return agent;
	}
	public static String getChannel(Context context) {
		/**
		 * 在apk包中查找名称含有Qytxchannel的文件，返回文件名中第一个"_"之后的部分
		 */
		ZipFile zipfile = null;
		try {
			String channelName = "";
			String apkpath = context.getApplicationInfo().sourceDir;
			Log.e("kk", apkpath);
			try {
				zipfile = new ZipFile(apkpath);
				// 遍历apk包中的文件名
				Enumeration<? extends ZipEntry> entries = zipfile.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					String entryName = entry.getName();
					// indexOf > 0 requires the marker after the first character, so an entry whose
					// name starts with Qytxchannel is not matched; e.g. META-INF/Qytxchannel_abc
					// matches.
					if (entryName.indexOf("Qytxchannel") > 0) {
						channelName = entryName;
						Log.e("kk", "==>" + channelName);
						break;
					} else {
						channelName = "";
					}
				}
			} catch (IOException e) {
				Log.e("kk", e.getMessage());
				channelName = "";
				e.printStackTrace();
			}
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			String[] channelParts = channelName.split("_");
			if (channelParts != null && channelParts.length >= 2) {
				// Cuts after the first underscore only: META-INF/Qytxchannel_abc_1 splits into
				// three parts and returns abc_1; a name with no underscore, or no match at all,
				// gives an empty string.
				return channelName.substring(channelParts[0].length() + 1);
			} else {
				return "";
			}
		} finally {
			// 解析完成后关闭apk文件
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public static String getVersion(Context context){
		Properties pps = new Properties();
		String version="";
		try {
			try (InputStream in = context.getAssets().open("qytx.properties")) {
				pps.load(in);
			}
			version = pps.getProperty("version");
		} catch (Exception e) {
			e.printStackTrace();
			// A missing or unreadable asset yields 0.0, but a loaded file without the key yields
			// null.
			version="0.0";
		}
		return version;
	}
}
