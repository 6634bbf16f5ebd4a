/*
 * Answer to SDK init. It holds the token and session id that later calls depend on, plus the other
 * settings the server sends, all kept as strings exactly as received.
 */
package com.pellaro.model;

/**
 * 初始化结果
 */
public class InitResult extends BasicResult {
	/**
	 * The token is 32 characters long in the tests; SdkExample copies it into AppState.token after
	 * init.
	 */
	private String token;
	/**
	 * Non-empty after a successful init; SdkExample copies it into AppState.sessionId.
	 */
	private String sessid;
	private String qq;
	private String phone;
	/**
	 * In the tests this ends with "appid=" followed by the app id passed to init, for example
	 * "appid=7".
	 */
	private String fpwd;
	private String dscret;
	/**
	 * These fields stay strings, so callers must compare their text rather than read them as
	 * flags.
	 */
	private String libaoFloat;
	private String userFloat;
	private String serviceFloat;
	private String tuijianFloat;
	private String libaoNew;
	private String serviceNew;
	private String agree;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSessid() {
		return sessid;
	}

	public void setSessid(String sessid) {
		this.sessid = sessid;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFpwd() {
		return fpwd;
	}

	public void setFpwd(String fpwd) {
		this.fpwd = fpwd;
	}

	public String getDscret() {
		return dscret;
	}

	public void setDscret(String dscret) {
		this.dscret = dscret;
	}

	public String getLibaoFloat() {
		return libaoFloat;
	}

	public void setLibaoFloat(String libaoFloat) {
		this.libaoFloat = libaoFloat;
	}

	public String getUserFloat() {
		return userFloat;
	}

	public void setUserFloat(String userFloat) {
		this.userFloat = userFloat;
	}

	public String getServiceFloat() {
		return serviceFloat;
	}

	public void setServiceFloat(String serviceFloat) {
		this.serviceFloat = serviceFloat;
	}

	public String getTuijianFloat() {
		return tuijianFloat;
	}

	public void setTuijianFloat(String tuijianFloat) {
		this.tuijianFloat = tuijianFloat;
	}

	public String getLibaoNew() {
		return libaoNew;
	}

	public void setLibaoNew(String libaoNew) {
		this.libaoNew = libaoNew;
	}

	public String getServiceNew() {
		return serviceNew;
	}

	public void setServiceNew(String serviceNew) {
		this.serviceNew = serviceNew;
	}

	public String getAgree() {
		return agree;
	}

	public void setAgree(String agree) {
		this.agree = agree;
	}
}
