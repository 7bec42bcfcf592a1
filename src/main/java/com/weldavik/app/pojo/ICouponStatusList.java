/*
 * Wraps a list of ICouponStatus in a Serializable object; the constructor and setter store the
 * list reference as given, and the getter returns that same list.
 */
package com.weldavik.app.pojo;

import java.io.Serializable;
import java.util.List;

public class ICouponStatusList implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<ICouponStatus> iCouponStatusList;

	public ICouponStatusList(List<ICouponStatus> iCouponStatusList) {
		this.iCouponStatusList = iCouponStatusList;
	}

	public List<ICouponStatus> getiCouponStatusList() {
		return iCouponStatusList;
	}

	public void setiCouponStatusList(List<ICouponStatus> iCouponStatusList) {
		this.iCouponStatusList = iCouponStatusList;
	}
	
	
}
