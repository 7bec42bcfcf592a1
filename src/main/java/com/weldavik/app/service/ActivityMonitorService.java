package com.weldavik.app.service;

import android.app.Activity;

import com.weldavik.app.service.callback.ActivityMonitorServiceCallback;

/**
 * Tracks the foreground activity from resume and stop events. Registered callbacks are told of
 * these changes, and the state is kept for isInBackground and getActiveActivity.
 */
public interface ActivityMonitorService {

	
	
	/**
	 * it will be triggerred when some activity become actived
	 */
	public void activityOnResumed(Activity activity);

	/**
	 * it will be triggerred when some activity become deactived
	 */
	public void activityOnStopped(Activity activity);
	
	
	/**
	 * check whether the app is in background
	 * @return
	 */
	public boolean isInBackground();
	
	
	
	/**
	 * get the latest actived activity
	 * @return
	 */
	public Activity getActiveActivity();

	
	/**
	 * add ccallback for receiving the event happened
	 * @param callback
	 */
	public void addCallbackListener(ActivityMonitorServiceCallback callback);
	
	
	/**
	 * remove activity callback
	 * @param callback
	 */
	public void removeCallbackListener(ActivityMonitorServiceCallback callback);
	

}
