/*
 * Downloads the database named by a version check result in the background. When the content
 * service reports success, it saves that result's issue and version to the app's private shared
 * preferences and returns true. The callback then receives the boolean on the UI thread.
 */
package com.weldavik.app.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.Constants;
import com.weldavik.app.asynctask.callback.DownloadDatabaseAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.DatabaseVersionCheckResult;

/**
 * Downloads the content database the version check named in place of the current one, and
 * remembers its issue and version so that the next check compares against them.
 */
public class DownloadDatabaseAsyncTask extends AsyncTask<Void, Void, Boolean> {

	private DatabaseVersionCheckResult databaseVersionCheckResult;
	private DownloadDatabaseAsyncTaskCallback callback;

	public DownloadDatabaseAsyncTask(DatabaseVersionCheckResult databaseVersionCheckResult, DownloadDatabaseAsyncTaskCallback callback) {
		this.databaseVersionCheckResult = databaseVersionCheckResult;
		this.callback = callback;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			if (CustomServiceFactory.getContentService().downloadDatabase(databaseVersionCheckResult)) {
				// The preferences are written only after a successful download, so a failed one
				// leaves the stored issue and version as they were. The synchronous commit runs
				// here on the background thread, not the UI thread.
				AndroidProjectApplication.application
						.getSharedPreferences(Constants.SHARED_PREFERENCE_APPLICATION_KEY, Context.MODE_PRIVATE).edit()
						.putString(Constants.SHARED_PREFERENCE_CURRENT_DB_ISSUE_KEY, databaseVersionCheckResult.getIssue())
						.putString(Constants.SHARED_PREFERENCE_CURRENT_DB_VERSION_KEY, databaseVersionCheckResult.getVersion())
						.commit();
				return true;
			}
		} catch (LanghamException e) {
			e.printStackTrace();
		}
		// Reached both when the service returns false and after a printed LanghamException, so the
		// callback cannot tell the two apart.
		return false;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (callback != null) {
			callback.downloadDatabaseResult(result);
		}
	}

}
