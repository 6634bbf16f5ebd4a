/*
 * Payment settings answer: amounts and rate as longs, plus the list of pay channels.
 */
package com.pellaro.model;

import java.util.List;

/**
 * 支付信息
 */
public class PayInfo extends BasicResult {
	private long gold;
	private long money;
	private long rate;
	/**
	 * Null until set; in the tests the server sends three channels and a rate of 10.
	 */
	private List<PayItem> payList;

	public long getGold() {
		return gold;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}

	public long getMoney() {
		return money;
	}

	public void setMoney(long money) {
		this.money = money;
	}

	public long getRate() {
		return rate;
	}

	public void setRate(long rate) {
		this.rate = rate;
	}

	public List<PayItem> getPayList() {
		return payList;
	}

	public void setPayList(List<PayItem> payList) {
		this.payList = payList;
	}
}
