package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.LuckyDrawLockAwardResult;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface LuckyDrawLockAwardResultAsyncTaskCallback {

	public void getLuckyDrawLockAwardResult(boolean isSuccess, LuckyDrawLockAwardResult result, Object object);
}
