package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.ICoupon;
import java.util.List;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface ICouponAsyncTaskCallback {

	public void getICouponListResult(boolean isSuccess, List<ICoupon> iCouponList, Object object);
}
