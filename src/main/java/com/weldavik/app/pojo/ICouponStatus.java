/*
 * Holds a coupon id, its status and its transaction list, all fixed by the constructor.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The status of one iCoupon for this device, with its redemption history.
 */
public class ICouponStatus implements Serializable {

	private String id;
	private String status;
	/**
	 * Stored as given without a copy. Serializing this object also needs the list and every
	 * Transaction in it to be serializable, or writing throws NotSerializableException.
	 */
	private List<Transaction> transactionList;

	public ICouponStatus(String id, String status, List<Transaction> transactionList) {
		this.id = id;
		this.status = status;
		this.transactionList = transactionList;
	}

	public String getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public List<Transaction> getTransactionList() {
		return transactionList;
	}

	@Override
	public String toString() {
		return "ICouponStatus [id=" + id + ", status=" + status + ", transactionList=" + transactionList + "]";
	}

}
