package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.DatabaseVersionCheckResult;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface DbVersionCheckingAsyncTaskCallback {

	public void onPostDbVersionCheckingCallback(DatabaseVersionCheckResult databaseVersionCheckResult);
}
