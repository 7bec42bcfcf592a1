/*
 * Holds one transaction as an id and a datetime, both strings set by the constructor and never
 * changed afterwards.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;

/**
 * One redemption of an iCoupon.
 */
public class Transaction implements Serializable {

	private String transactionId;
	/**
	 * The datetime is stored unparsed.
	 */
	private String transactionDatetime;

	public Transaction(String transactionId, String transactionDatetime) {
		this.transactionId = transactionId;
		this.transactionDatetime = transactionDatetime;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getTransactionDatetime() {
		return transactionDatetime;
	}

}
