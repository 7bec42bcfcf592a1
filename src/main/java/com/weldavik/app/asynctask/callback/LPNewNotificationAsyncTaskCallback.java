package com.weldavik.app.asynctask.callback;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface LPNewNotificationAsyncTaskCallback {

	public void newNotificationCountResult(boolean isSuccess, int count);
}
