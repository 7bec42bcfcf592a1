package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.LuckyDrawSubmitFormResult;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface LuckyDrawSubmitFormResultAsyncTaskCallback {

	public void getLuckyDrawSubmitFormResult(boolean isSuccess, LuckyDrawSubmitFormResult result, Object object);
}
