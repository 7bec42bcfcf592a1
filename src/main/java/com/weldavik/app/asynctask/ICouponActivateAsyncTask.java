/*
 * Sends this device's UUID and the activation id to the iCoupon service in the background. It
 * gives the returned coupon status list to the callback on the UI thread. Success means the list
 * is non-null, and the third callback argument is always null here.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;
import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.asynctask.callback.ICouponActivateAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.ICouponStatus;
import com.weldavik.app.util.DeviceUtil;

import java.util.List;

/**
 * Activates on the server the iCoupons of a proximity-signal code for this device.
 */
public class ICouponActivateAsyncTask extends AsyncTask<Void, Void, List<ICouponStatus>> {

	private ICouponActivateAsyncTaskCallback callback;
	private String senstationActivateId;

	public ICouponActivateAsyncTask(ICouponActivateAsyncTaskCallback callback, String senstationActivateId) {
		this.callback = callback;
		this.senstationActivateId = senstationActivateId;
	}

	@Override
	protected List<ICouponStatus> doInBackground(Void... params) {
		try {
			// The device UUID is read through the application object, so the task needs no context
			// of its own; that lookup also runs on the background thread.
			return CustomServiceFactory.getICouponService().getActivateICouponList(DeviceUtil.getDeviceUUID(AndroidProjectApplication.application), senstationActivateId);
		} catch (LanghamException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(List<ICouponStatus> result) {
		super.onPostExecute(result);
		if (callback != null) {
			callback.getICouponActivateResult(result != null, result, null);
		}
	}

}
