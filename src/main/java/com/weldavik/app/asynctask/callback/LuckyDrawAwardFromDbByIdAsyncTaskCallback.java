package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.LuckyDrawAward;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface LuckyDrawAwardFromDbByIdAsyncTaskCallback {

	public void getLuckyDrawAwardFromDbResult(boolean isSuccess, LuckyDrawAward luckyDrawAward, Object object);
}
