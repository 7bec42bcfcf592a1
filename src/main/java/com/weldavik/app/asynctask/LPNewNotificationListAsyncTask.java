/*
 * Fetches notifications from the notification service for the offset given to the constructor, on
 * a worker thread, and passes them to a callback on the UI thread. An AsyncTask runs only once, so
 * loading from another offset needs a new task. A LanghamException is printed and yields null,
 * which is reported as a failure; any non-null list, empty included, is reported as a success.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.LPNewNotificationListAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.pojo.LPNotification;
import com.weldavik.app.service.NotificationService;

import java.util.List;

public class LPNewNotificationListAsyncTask extends
		AsyncTask<Void, Void, List<LPNotification>> {

	/**
	 * Passed unchanged to getNotificationMessage; the initial 0 is always overwritten by the
	 * constructor.
	 */
	private int offset = 0;
	private LPNewNotificationListAsyncTaskCallback lpNewNotificationListAsyncTaskCallback;
	private NotificationService notificationService;

	public LPNewNotificationListAsyncTask(int offset,
			LPNewNotificationListAsyncTaskCallback lpNewNotificationListAsyncTaskCallback) {
		super();
		this.lpNewNotificationListAsyncTaskCallback = lpNewNotificationListAsyncTaskCallback;
		this.notificationService = CustomServiceFactory
				.getNotificationService();
		this.offset = offset;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<LPNotification> doInBackground(Void... params) {
		List<LPNotification> notificationMessage = null;

		try {
			notificationMessage =  notificationService.getNotificationMessage(offset);
		} catch (LanghamException e) {
			e.printStackTrace();
			notificationMessage = null;
		}

		return notificationMessage;
	}

	@Override
	protected void onPostExecute(List<LPNotification> lpNotifications) {
		super.onPostExecute(lpNotifications);

		if (lpNewNotificationListAsyncTaskCallback != null) {
			if (lpNotifications != null) {
				lpNewNotificationListAsyncTaskCallback.getNotificationListResult(
						true, lpNotifications);
			} else {
				lpNewNotificationListAsyncTaskCallback.getNotificationListResult(
						false, null);
			}
		}
	}
}
