package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.ICouponStatus;
import java.util.List;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface ICouponStatusListFromServerAsyncTaskCallback {

	public void getICouponStatusListFromServerResult(boolean isSuccess, List<ICouponStatus> iCouponStatusList, Object object);
}
