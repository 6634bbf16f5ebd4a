/*
 * One pay channel from PayInfo's list; payChar is a channel code such as "alipay" in the tests.
 */
package com.pellaro.model;

/**
 * 支付渠道
 */
public class PayItem {
	/**
	 * A long; in the tests the third channel has 1 here.
	 */
	private long overdrawn;
	private String payChar;
	private String payName;

	public long getOverdrawn() {
		return overdrawn;
	}

	public void setOverdrawn(long overdrawn) {
		this.overdrawn = overdrawn;
	}

	public String getPayChar() {
		return payChar;
	}

	public void setPayChar(String payChar) {
		this.payChar = payChar;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}
}
