/*
 * Loads the promotion event list from the promotion service on a worker thread and reports it to a
 * callback once back on the UI thread. A thrown error and a null reply from the service both end
 * as a false flag with a null list.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.PromotionEventAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.PromotionEvent;
import com.weldavik.app.service.PromotionService;

import java.util.List;

public class PromotionEventAsyncTask extends AsyncTask<Void, Void, List<PromotionEvent>> {

	private PromotionService promotionService = CustomServiceFactory.getPromotionService();
	private PromotionEventAsyncTaskCallback callback;
	
	public PromotionEventAsyncTask(PromotionEventAsyncTaskCallback callback) {
		this.callback = callback;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<PromotionEvent> doInBackground(Void... params) {
		List<PromotionEvent> result = null;
		try {
			result = this.promotionService.getPromotionEvent();
		} catch (LanghamException e) {
			// The exception is only printed, so callers get no error detail.
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(List<PromotionEvent> result) {
		super.onPostExecute(result);
		// Without a callback the fetched list is discarded, and an empty list is still reported as
		// success.
		if (this.callback != null) {
			if (result != null) {
				this.callback.getPromotionEventResult(true, result);
			} else {
				this.callback.getPromotionEventResult(false, null);
			}
		}
	}

}
