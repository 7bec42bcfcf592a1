/*
 * Loads the promotion live stage list through the promotion service on a worker thread and
 * delivers it on the UI thread to a callback type from the adapter package. doInBackground turns a
 * LanghamException into null. onPostExecute reports null as a failure and any other list as a
 * success.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.adapter.LiveStageAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.PromotionLiveStage;
import com.weldavik.app.service.PromotionService;

import java.util.List;

public class LiveStageListAsyncTask extends
		AsyncTask<Void, Void, List<PromotionLiveStage>> {

	private PromotionService promotionService;
	private LiveStageAsyncTaskCallback callback;

	public LiveStageListAsyncTask(LiveStageAsyncTaskCallback callback) {
		super();
		this.promotionService = CustomServiceFactory.getPromotionService();
		this.callback = callback;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<PromotionLiveStage> doInBackground(Void... params) {
		List<PromotionLiveStage> promotionLiveStage = null;

		try {
			promotionLiveStage = promotionService.getPromotionLiveStage();
		} catch (LanghamException e) {
			e.printStackTrace();
			promotionLiveStage = null;
		}

		return promotionLiveStage;
	}

	@Override
	protected void onPostExecute(
			List<PromotionLiveStage> promotionLiveStageList) {
		super.onPostExecute(promotionLiveStageList);

		// Without a callback the result is dropped; LiveStageTypeAsyncTask reports through the
		// same callback type but calls getLiveStageTypeResult instead.
		if (callback != null) {
			if (promotionLiveStageList != null) {
				callback.getLiveStageListResult(true, promotionLiveStageList);
			} else {
				callback.getLiveStageListResult(false, null);
			}

		}
	}

}
