package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.HighlightBanner;
import java.util.List;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface HomeHighlightBannerAsyncTaskCallback {

	public void getHighlightBannerResult(boolean isSuccess, List<HighlightBanner> highlightBannerList);
}
