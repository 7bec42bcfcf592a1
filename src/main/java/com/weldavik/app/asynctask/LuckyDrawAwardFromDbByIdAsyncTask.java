/*
 * Looks up one lucky draw award by id through the lucky draw service on a worker thread and
 * reports it to a callback on the UI thread. The id is fixed at construction and passed as is, so
 * the outcome for a null or unknown id depends on how the service handles it. A LanghamException
 * and a null lookup result both end up as a failure report with null data.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.LuckyDrawAwardFromDbByIdAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.LuckyDrawAward;
import com.weldavik.app.service.LuckyDrawService;

public class LuckyDrawAwardFromDbByIdAsyncTask extends
		AsyncTask<Void, Void, LuckyDrawAward> {

	private LuckyDrawAwardFromDbByIdAsyncTaskCallback asyncTaskCallback;
	private LuckyDrawService luckyDrawService;
	/**
	 * Set once in the constructor and passed unchanged to getLuckyDrawAwardFromDbById.
	 */
	private String awardId;
	
	public LuckyDrawAwardFromDbByIdAsyncTask(
			LuckyDrawAwardFromDbByIdAsyncTaskCallback asyncTaskCallback, String awardId) {
		super();
		//initialize the lucky draw service
		this.luckyDrawService = CustomServiceFactory.getLuckyDrawService();
		//initialize the async task callback
		this.asyncTaskCallback = asyncTaskCallback;
		//initialize the award id
		this.awardId = awardId;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected LuckyDrawAward doInBackground(Void... params) {
		LuckyDrawAward luckyDrawAward = null;
		
		try {
			luckyDrawAward = luckyDrawService.getLuckyDrawAwardFromDbById(awardId);
		} catch (LanghamException e) {
			e.printStackTrace();
			luckyDrawAward = null;
		}
		
		return luckyDrawAward;
	}
	
	@Override
	protected void onPostExecute(LuckyDrawAward result) {
		super.onPostExecute(result);
		
		if (asyncTaskCallback != null) {
			if (result != null) {
				asyncTaskCallback.getLuckyDrawAwardFromDbResult(true, result, null);
			} else {
				asyncTaskCallback.getLuckyDrawAwardFromDbResult(false, null, null);
			}
		}
	}

}
