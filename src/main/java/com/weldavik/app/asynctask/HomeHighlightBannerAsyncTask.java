/*
 * Reads the highlight banner list from the content service off the UI thread. It passes the list
 * to the callback with a success flag that is true exactly when the list is non-null.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;
import com.weldavik.app.asynctask.callback.HomeHighlightBannerAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.HighlightBanner;

import java.util.List;

/**
 * Loads the home highlight banners from the content database.
 */
public class HomeHighlightBannerAsyncTask extends AsyncTask<Void, Void, List<HighlightBanner>> {

	private HomeHighlightBannerAsyncTaskCallback callback;

	public HomeHighlightBannerAsyncTask(HomeHighlightBannerAsyncTaskCallback callback) {
		this.callback = callback;
	}

	@Override
	protected List<HighlightBanner> doInBackground(Void... params) {
		try {
			return CustomServiceFactory.getContentService().getHightlightBannerList();
		} catch (LanghamException e) {
			e.printStackTrace();
		}
		// A LanghamException is printed and ends here, giving the callback false and a null list.
		return null;
	}

	@Override
	protected void onPostExecute(List<HighlightBanner> result) {
		super.onPostExecute(result);
		if (callback != null) {
			callback.getHighlightBannerResult(result != null, result);
		}
	}

}
