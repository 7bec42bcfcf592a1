/*
 * Reads one LuckyDraw by id through the coupon service's database lookup on a worker thread and
 * passes it to a callback on the UI thread. It reports through getLuckyDrawByIdResult, the same
 * method LuckyDrawGetLatestAsyncTask uses, so a callback shared by both cannot tell from the call
 * which task answered. A LanghamException and a null lookup both become a failure report with null
 * data.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.LuckyDrawAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.LuckyDraw;
import com.weldavik.app.service.ICouponService;

public class LuckyDrawFromBdBtIdAsyncTask extends AsyncTask<Void, Void, LuckyDraw> {

	private LuckyDrawAsyncTaskCallback luckyDrawAsyncTaskCallback;
	private ICouponService iCouponService;
	/**
	 * Fixed at construction and passed unchanged to getLuckyDrawFromDatabaseById.
	 */
	private String luckyDrawId;
	
	public LuckyDrawFromBdBtIdAsyncTask(
			LuckyDrawAsyncTaskCallback luckyDrawAsyncTaskCallback, String luckyDrawId) {
		super();
		this.iCouponService = CustomServiceFactory.getICouponService();
		this.luckyDrawAsyncTaskCallback = luckyDrawAsyncTaskCallback;
		this.luckyDrawId = luckyDrawId;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected LuckyDraw doInBackground(Void... params) {
		LuckyDraw luckyDraw = null;
		
		try {
			luckyDraw = iCouponService.getLuckyDrawFromDatabaseById(luckyDrawId);
		} catch (LanghamException e) {
			e.printStackTrace();
			luckyDraw = null;
		}
		
		return luckyDraw;
	}
	
	@Override
	protected void onPostExecute(LuckyDraw luckyDraw) {
		super.onPostExecute(luckyDraw);
		
		if (luckyDrawAsyncTaskCallback != null) {
			if (luckyDraw != null) {
				luckyDrawAsyncTaskCallback.getLuckyDrawByIdResult(true, luckyDraw, null);
			} else {
				luckyDrawAsyncTaskCallback.getLuckyDrawByIdResult(false, null, null);
			}
		}
	}

}
