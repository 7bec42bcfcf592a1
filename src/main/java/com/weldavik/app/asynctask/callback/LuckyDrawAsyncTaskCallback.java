package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.LuckyDraw;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface LuckyDrawAsyncTaskCallback {

	public void getLuckyDrawByIdResult(boolean isSuccess, LuckyDraw luckyDraw, Object object);
}
