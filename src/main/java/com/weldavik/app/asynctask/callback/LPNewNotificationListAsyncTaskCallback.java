package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.LPNotification;
import java.util.List;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface LPNewNotificationListAsyncTaskCallback {

	public void getNotificationListResult(boolean isSuccess, List<LPNotification> notificationList);
}
