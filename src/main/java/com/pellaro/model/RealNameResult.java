/*
 * Real-name check answer; in the tests valid is "0" for an account that is not verified.
 */
package com.pellaro.model;

/**
 * 实名认证结果
 */
public class RealNameResult extends BasicResult {
	private String valid;

	public String getValid() {
		return valid;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}
}
