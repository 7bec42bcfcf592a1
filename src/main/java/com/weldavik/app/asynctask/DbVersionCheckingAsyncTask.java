/*
 * Fetches the database version check result from the content service off the UI thread. It hands
 * that result to the callback on the UI thread, or null if a LanghamException was printed.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;
import com.weldavik.app.asynctask.callback.DbVersionCheckingAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.DatabaseVersionCheckResult;

/**
 * Asks the server for the current content database issue, version and link.
 */
public class DbVersionCheckingAsyncTask extends AsyncTask<Void, Void, DatabaseVersionCheckResult> {

	private DbVersionCheckingAsyncTaskCallback callback;

	public DbVersionCheckingAsyncTask(DbVersionCheckingAsyncTaskCallback callback) {
		this.callback = callback;
	}

	@Override
	protected DatabaseVersionCheckResult doInBackground(Void... params) {
		try {
			return CustomServiceFactory.getContentService().databaseVersionChecking();
		} catch (LanghamException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(DatabaseVersionCheckResult result) {
		super.onPostExecute(result);
		// A null callback is accepted; the request is still made and its result is dropped.
		if (callback != null) {
			callback.onPostDbVersionCheckingCallback(result);
		}
	}

}
