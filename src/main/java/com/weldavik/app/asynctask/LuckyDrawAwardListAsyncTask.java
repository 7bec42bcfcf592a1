/*
 * Loads a list of LuckyDrawAwardForMyGift items through the lucky draw service on a worker thread
 * and reports it to a callback on the UI thread. The query uses a CheckLuckyDrawStatusResult that
 * the caller supplies, so the caller must hold a status object before starting this task. A
 * LanghamException is printed and becomes null, which is reported as a failure; any non-null list
 * counts as a success.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.LuckyDrawAwardListAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;
import com.weldavik.app.pojo.LuckyDrawAwardForMyGift;
import com.weldavik.app.service.LuckyDrawService;

import java.util.List;

public class LuckyDrawAwardListAsyncTask extends
		AsyncTask<Void, Void, List<LuckyDrawAwardForMyGift>> {
	
	private LuckyDrawAwardListAsyncTaskCallback callback;
	private LuckyDrawService service;
	/**
	 * Handed as is to getLuckyDrawFromDatabaseByMappingId; only the reference is kept, so any
	 * change the caller makes before the query runs is seen by it.
	 */
	private CheckLuckyDrawStatusResult status;
	
	public LuckyDrawAwardListAsyncTask(
			LuckyDrawAwardListAsyncTaskCallback callback, CheckLuckyDrawStatusResult status) {
		super();
		this.callback = callback;
		this.service = CustomServiceFactory.getLuckyDrawService();
		this.status = status;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected List<LuckyDrawAwardForMyGift> doInBackground(Void... params) {
		List<LuckyDrawAwardForMyGift> awardList = null;
		
		try {
			awardList = service.getLuckyDrawFromDatabaseByMappingId(status);
		} catch (LanghamException e) {
			e.printStackTrace();
			awardList = null;
		}
		
		return awardList;
	}
	
	@Override
	protected void onPostExecute(List<LuckyDrawAwardForMyGift> result) {
		super.onPostExecute(result);
		
		if (callback != null) {
			if (result != null) {
				callback.getLuckyDrawAwardListResult(true, result);
			} else {
				callback.getLuckyDrawAwardListResult(false, null);
			}
		}
	}

}
