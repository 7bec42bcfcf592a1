/*
 * Looks up a Senstation by activate id through the coupon service on a worker thread and returns
 * it to a callback on the UI thread. To the callback, a null return and a thrown service exception
 * look the same: false with a null record.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.SenstationGetByActivateIdAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.Senstation;
import com.weldavik.app.service.ICouponService;

public class SenstationGetByActivateIdAsyncTask extends AsyncTask<Void, Void, Senstation> {

	private ICouponService iCouponService = CustomServiceFactory.getICouponService();
	private SenstationGetByActivateIdAsyncTaskCallback callback;
	private String activateId;
	
	public SenstationGetByActivateIdAsyncTask(SenstationGetByActivateIdAsyncTaskCallback callback, String activateId) {
		this.callback = callback;
		this.activateId = activateId;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Senstation doInBackground(Void... params) {
		Senstation result = null;
		try {
			// The id is passed as given, so a null id reaches the service unchanged.
			result = this.iCouponService.getSenstationByActivateIdFromDatabse(this.activateId);
		} catch (LanghamException ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(Senstation result) {
		super.onPostExecute(result);
		// The third argument is null in both branches, so this task never passes an error object.
		if (this.callback != null) {
			if (result != null) {
				this.callback.getSenstaionByActivateIdResult(true, result, null);
			} else {
				this.callback.getSenstaionByActivateIdResult(false, null, null);
			}
		}
	}

}
