/*
 * Fetches a list of coupon statuses from the coupon service on a worker thread and hands it to a
 * callback on the UI thread. The constructor takes the service from the factory. doInBackground
 * asks the service for statuses keyed by DeviceUtil.getDeviceUUID of the static application
 * reference, and onPostExecute turns the outcome into a success flag. A LanghamException is
 * printed and becomes a null result, which the callback sees as a failure.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.asynctask.callback.ICouponStatusListFromServerAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.ICouponStatus;
import com.weldavik.app.service.ICouponService;
import com.weldavik.app.util.DeviceUtil;

import java.util.List;

public class ICouponStatusListFromServerAsyncTask extends
		AsyncTask<Void, Void, List<ICouponStatus>> {

	private ICouponStatusListFromServerAsyncTaskCallback callback;
	private ICouponService iCouponService;

	public ICouponStatusListFromServerAsyncTask(
			ICouponStatusListFromServerAsyncTaskCallback callback) {
		super();
		this.iCouponService = CustomServiceFactory.getICouponService();
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<ICouponStatus> doInBackground(Void... params) {

		List<ICouponStatus> iCouponStatusList = null;

		try {
			iCouponStatusList = iCouponService
					.getICouponStatusFromServer(DeviceUtil
							.getDeviceUUID(AndroidProjectApplication.application));
		} catch (LanghamException e) {
			e.printStackTrace();
			iCouponStatusList = null;
		}

		return iCouponStatusList;
	}

	@Override
	protected void onPostExecute(List<ICouponStatus> iCouponStatusList) {
		super.onPostExecute(iCouponStatusList);
		// Without a callback the result is dropped.
		if (callback != null) {
			// Null is the only failure signal, so an empty list is reported as success; the third
			// argument is null in both branches.
			if (iCouponStatusList != null) {
				callback.getICouponStatusListFromServerResult(true, iCouponStatusList, null);
			} else {
				callback.getICouponStatusListFromServerResult(false, null, null);
			}
		}
	}

}
