/*
 * Counts unread notifications through the notification service on a worker thread and reports the
 * count to a callback on the UI thread. A LanghamException is printed and leaves the count null,
 * which onPostExecute turns into a failure report.
 */
package com.weldavik.app.asynctask;

import android.os.AsyncTask;

import com.weldavik.app.asynctask.callback.LPNewNotificationAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.service.NotificationService;

public class LPNewNotificationAsyncTask extends AsyncTask<Void, Void, Integer>{
	private LPNewNotificationAsyncTaskCallback lpNewNotificationAsyncTaskCallback;
	private NotificationService notificationService;
	
	public LPNewNotificationAsyncTask(LPNewNotificationAsyncTaskCallback lpNewNotificationAsyncTaskCallback) {
		super();
		this.lpNewNotificationAsyncTaskCallback = lpNewNotificationAsyncTaskCallback;
		this.notificationService = CustomServiceFactory.getNotificationService();
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Integer doInBackground(Void... params) {
		// Integer rather than int so that null can mark a failed lookup, distinct from a real
		// count of zero.
		Integer newNotificationCount = null;
		
		try {
			newNotificationCount = notificationService.getNotificationUnreadCount();
		} catch (LanghamException e) {
			e.printStackTrace();
			newNotificationCount = null;
		}
		
		return newNotificationCount;
	}
	
	@Override
	protected void onPostExecute(Integer integerCount) {
		super.onPostExecute(integerCount);
		
		if( lpNewNotificationAsyncTaskCallback!= null){
			if (integerCount != null) {
				lpNewNotificationAsyncTaskCallback.newNotificationCountResult(true, integerCount);
			} else {
				// On failure the callback still receives 0, so it must check the flag to tell a
				// failed lookup from a true count of zero.
				lpNewNotificationAsyncTaskCallback.newNotificationCountResult(false, 0);
			}
		}
	}

}
