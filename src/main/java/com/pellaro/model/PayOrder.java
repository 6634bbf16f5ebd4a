/*
 * Order created by either pay call; every field is a string that the server echoes back or
 * assigns.
 */
package com.pellaro.model;

/**
 * 支付订单
 */
public class PayOrder extends BasicResult {
	/**
	 * Ends with "oid=" followed by this order's oid in the tests.
	 */
	private String payUrl;
	/**
	 * The bill number the caller sent, for example "B-1".
	 */
	private String billNo;
	/**
	 * Equals the value the call passed as "6" or "12" in the tests.
	 */
	private String mz;
	/**
	 * Two orders always get different oids, even for the same account and role.
	 */
	private String oid;
	private String sessid;
	private String spid;
	private String spUrl;
	/**
	 * Echoes the channel code sent, for example "wechat".
	 */
	private String wzm;
	private String sign;

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getMz() {
		return mz;
	}

	public void setMz(String mz) {
		this.mz = mz;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getSessid() {
		return sessid;
	}

	public void setSessid(String sessid) {
		this.sessid = sessid;
	}

	public String getSpid() {
		return spid;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}

	public String getSpUrl() {
		return spUrl;
	}

	public void setSpUrl(String spUrl) {
		this.spUrl = spUrl;
	}

	public String getWzm() {
		return wzm;
	}

	public void setWzm(String wzm) {
		this.wzm = wzm;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
