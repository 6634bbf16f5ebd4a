// Stand-in for the sign-in SDK's login result: the five values that a sign-in hands to the game.
package com.gzyouai.fengniao.sdk.framework;

public class PoolLoginInfo {
	private final String userType;
	private final String timestamp;
	private final String serverSign;
	private final String openID;
	private final String custom;

	public PoolLoginInfo(String userType, String timestamp, String serverSign, String openID, String custom) {
		this.userType = userType;
		this.timestamp = timestamp;
		this.serverSign = serverSign;
		this.openID = openID;
		this.custom = custom;
	}

	public String getUserType() {
		return userType;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getServerSign() {
		return serverSign;
	}

	public String getOpenID() {
		return openID;
	}

	public String getCustom() {
		return custom;
	}
}
