/*
 * Reads the iCoupons of the given set id from the database in the background. It reports them
 * through the same ICouponAsyncTaskCallback method that ICouponAsyncTask uses, with a null third
 * argument in both cases. The callback therefore gets no sign of which of the two tasks answered.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;
import com.weldavik.app.asynctask.callback.ICouponAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.ICoupon;

import java.util.List;

/**
 * Loads the iCoupons of one proximity-signal set from the content database.
 */
public class ICouponGetBySenstationSetAsyncTask extends AsyncTask<Void, Void, List<ICoupon>> {

	private ICouponAsyncTaskCallback callback;
	private String senstationSetId;

	public ICouponGetBySenstationSetAsyncTask(ICouponAsyncTaskCallback callback, String senstationSetId) {
		this.callback = callback;
		this.senstationSetId = senstationSetId;
	}

	@Override
	protected List<ICoupon> doInBackground(Void... params) {
		try {
			// The set id is passed on unchanged; a LanghamException yields null and a failure
			// report.
			return CustomServiceFactory.getICouponService().getICouponListBySenstationSetFromDatabase(senstationSetId);
		} catch (LanghamException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(List<ICoupon> result) {
		super.onPostExecute(result);
		if (callback != null) {
			callback.getICouponListResult(result != null, result, null);
		}
	}

}
