/*
 * Reads the latest LuckyDraw from the database through the coupon service on a worker thread and
 * passes it to a callback on the UI thread. A LanghamException is printed and becomes null, which
 * is reported as a failure.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.LuckyDrawAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.service.ICouponService;

public class LuckyDrawGetLatestAsyncTask extends AsyncTask<Void, Void, LuckyDraw> {

	private LuckyDrawAsyncTaskCallback luckyDrawAsyncTaskCallback;
	private ICouponService iCouponService;
	
	public LuckyDrawGetLatestAsyncTask(
			LuckyDrawAsyncTaskCallback luckyDrawAsyncTaskCallback) {
		super();
		this.iCouponService = CustomServiceFactory.getICouponService();
		this.luckyDrawAsyncTaskCallback = luckyDrawAsyncTaskCallback;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected LuckyDraw doInBackground(Void... params) {
		LuckyDraw luckyDraw = null;
		
		try {
			luckyDraw = iCouponService.getLatestLuckyDrawFromDatabase();
		} catch (LanghamException e) {
			e.printStackTrace();
			luckyDraw = null;
		}
		
		return luckyDraw;
	}
	
	@Override
	protected void onPostExecute(LuckyDraw luckyDraw) {
		super.onPostExecute(luckyDraw);
		
		// The result goes through getLuckyDrawByIdResult even though no id is involved, matching
		// LuckyDrawFromBdBtIdAsyncTask; the third argument is always null.
		if (luckyDrawAsyncTaskCallback != null) {
			if (luckyDraw != null) {
				luckyDrawAsyncTaskCallback.getLuckyDrawByIdResult(true, luckyDraw, null);
			} else {
				luckyDrawAsyncTaskCallback.getLuckyDrawByIdResult(false, null, null);
			}
		}
	}

}
