/*
 * Reads every iCoupon from the database through the iCoupon service off the UI thread. It passes
 * the list to the callback with success meaning non-null and a null extra argument.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;
import com.weldavik.app.asynctask.callback.ICouponAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.ICoupon;

import java.util.List;

/**
 * Loads every iCoupon from the content database.
 */
public class ICouponAsyncTask extends AsyncTask<Void, Void, List<ICoupon>> {

	private ICouponAsyncTaskCallback callback;

	public ICouponAsyncTask(ICouponAsyncTaskCallback callback) {
		this.callback = callback;
	}

	@Override
	protected List<ICoupon> doInBackground(Void... params) {
		try {
			return CustomServiceFactory.getICouponService().getICouponListFromDatabase();
		} catch (LanghamException e) {
			e.printStackTrace();
		}
		// A printed LanghamException leads here, and the null is then reported as a failure.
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
