/*
 * Loads the list returned by the promotion service's getPromotionLiveStageGroupByTypeOrderById on
 * a worker thread and passes it to a callback on the UI thread. It shares its callback type with
 * LiveStageListAsyncTask, so one callback object can receive both results through separate
 * methods. A LanghamException is printed and becomes null, which is reported as a failure; a
 * non-null list, even an empty one, is reported as a success.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.adapter.LiveStageAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.PromotionLiveStageType;
import com.weldavik.app.service.PromotionService;

import java.util.List;

public class LiveStageTypeAsyncTask extends
		AsyncTask<Void, Void, List<PromotionLiveStageType>> {

	private PromotionService promotionService;
	private LiveStageAsyncTaskCallback callback;

	public LiveStageTypeAsyncTask(LiveStageAsyncTaskCallback callback) {
		super();
		this.promotionService = CustomServiceFactory.getPromotionService();
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<PromotionLiveStageType> doInBackground(Void... params) {
		List<PromotionLiveStageType> promotionLiveStageType = null;

		try {
			promotionLiveStageType = promotionService
					.getPromotionLiveStageGroupByTypeOrderById();

		} catch (LanghamException e) {
			e.printStackTrace();
			promotionLiveStageType = null;
		}
		return promotionLiveStageType;
	}

	@Override
	protected void onPostExecute(
			List<PromotionLiveStageType> promotionLiveStageTypeList) {
		super.onPostExecute(promotionLiveStageTypeList);

		// A null callback means the result is discarded.
		if (callback != null) {
			if (promotionLiveStageTypeList != null) {
				callback.getLiveStageTypeResult(true,
						promotionLiveStageTypeList);
			} else {
				callback.getLiveStageTypeResult(false, null);
			}
		}
	}
}
