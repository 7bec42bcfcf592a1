package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.LuckyDrawActionResult;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface LuckyDrawActionResultAsyncTaskCallback {

	public void getLuckyDrawActionResult(boolean isSuccess, LuckyDrawActionResult result, Object object);
}
