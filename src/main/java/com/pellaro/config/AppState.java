/*
 * Static fields that the SDK's classes share as session, signing, flow and account state.
 */
package com.pellaro.config;

/**
 * SDK的全局状态
 */
public class AppState {
	/** 会话id与令牌 */
	public static String sessionId = "";
	public static String token = "";
	/** 请求签名密钥 */
	public static String secret = "";

	public static boolean isLoginFlow = false;
	public static String userInfoUrl = "";
	public static boolean multiAccountDisabled = false;
	public static boolean loggedIn = false;

	/** 当前登录的账号 */
	public static String userName = "";
	public static String password = "";

	/**
	 * Replaces the current account's name, password and token in one call.
	 */
	public static void savePassword(String userName, String password, String token) {
		AppState.userName = userName;
		AppState.password = password;
		AppState.token = token;
	}
}
