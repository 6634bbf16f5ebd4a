/*
 * Answer to an SMS code request; the tests expect code to be six digits.
 */
package com.pellaro.model;

/**
 * 验证码结果
 */
public class CodeResult extends BasicResult {
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
