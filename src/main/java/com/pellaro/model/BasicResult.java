/*
 * Holds the success flag and server message that every answer type shares; a refused call carries
 * its reason in msg.
 */
package com.pellaro.model;

/**
 * 接口返回的基本结果
 */
public class BasicResult {
	private boolean result;
	private String msg;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
