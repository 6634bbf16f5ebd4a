// Stand-in for the sign-in SDK: no account service behind it. A login signs in a new guest at once
// and answers with the custom value it was given. The channel values are the ones that the host
// (a start or a test) sets; none is set by default.
package com.gzyouai.fengniao.sdk.framework;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class PoolSdkHelper {
	public static String gameChannelId = "";
	public static String channelParameter1 = "";
	public static String channelParameter2 = "";

	public static String getGameChannelId() {
		return gameChannelId;
	}

	public static String getChannelParameter1() {
		return channelParameter1;
	}

	public static String getChannelParameter2() {
		return channelParameter2;
	}

	public static void login(String custom, PoolLoginListener listener) {
		String openId = UUID.randomUUID().toString().replace("-", "");
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		try {
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest((openId + timestamp).getBytes(StandardCharsets.UTF_8));
			StringBuilder sign = new StringBuilder();
			for (byte b : digest) {
				sign.append(String.format("%02x", b));
			}
			listener.onLoginSuccess(new PoolLoginInfo("guest", timestamp, sign.toString(), openId, custom));
		} catch (NoSuchAlgorithmException e) {
			listener.onLoginFailed(e.getMessage());
		}
	}
}
