package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.LanghamGeneralAPIResult;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface SubscribeENewsAsyncTaskCallback {

	public void subscribeENewsResult(boolean isSuccess, LanghamGeneralAPIResult result, Object object);
}
