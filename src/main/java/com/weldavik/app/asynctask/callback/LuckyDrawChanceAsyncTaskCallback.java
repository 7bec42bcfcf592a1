package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.CheckLuckyDrawStatusResult;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface LuckyDrawChanceAsyncTaskCallback {

	public void getLuckyDrawChanceResult(boolean isSuccess, CheckLuckyDrawStatusResult result, Object object);
}
