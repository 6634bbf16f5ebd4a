/*
 * Answer to both register and login. It holds the account's identity, its game token, the page
 * addresses the server sends and the other fields as strings; a refusal keeps result false and
 * explains itself in msg.
 */
package com.pellaro.model;

/**
 * 注册与登录结果
 */
public class LoginResult extends BasicResult {
	/**
	 * Non-empty after a successful login.
	 */
	private String gameToken;
	private String time;
	/**
	 * Register and a later login of the same account give the same uid, and different accounts get
	 * different ones. Pay and role calls pass it as the account id.
	 */
	private String uid;
	private String userUrl;
	private String orderUrl;
	/**
	 * Equals the name that logged in.
	 */
	private String uname;
	/**
	 * Kept exactly as the server sends it.
	 */
	private String pwd;
	private String libaoUrl;
	private String service;
	private String tuijian;
	private String valid;

	public String getGameToken() {
		return gameToken;
	}

	public void setGameToken(String gameToken) {
		this.gameToken = gameToken;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserUrl() {
		return userUrl;
	}

	public void setUserUrl(String userUrl) {
		this.userUrl = userUrl;
	}

	public String getOrderUrl() {
		return orderUrl;
	}

	public void setOrderUrl(String orderUrl) {
		this.orderUrl = orderUrl;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getLibaoUrl() {
		return libaoUrl;
	}

	public void setLibaoUrl(String libaoUrl) {
		this.libaoUrl = libaoUrl;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getTuijian() {
		return tuijian;
	}

	public void setTuijian(String tuijian) {
		this.tuijian = tuijian;
	}

	public String getValid() {
		return valid;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}
}
