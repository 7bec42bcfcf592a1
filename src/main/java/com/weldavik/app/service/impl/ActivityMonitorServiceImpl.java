package com.weldavik.app.service.impl;

import android.app.Activity;

import com.weldavik.app.service.ActivityMonitorService;
import com.weldavik.app.service.callback.ActivityMonitorServiceCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The app is in the foreground while one of its activities is resumed: the first resume after
 * a stop of the active activity tells the callbacks that the app came to the foreground.
 */
public class ActivityMonitorServiceImpl implements ActivityMonitorService {

	private boolean inBackground = true;
	private Activity activeActivity;
	private List<ActivityMonitorServiceCallback> callbackList = new ArrayList<ActivityMonitorServiceCallback>();

	@Override
	public void activityOnResumed(Activity activity) {
		activeActivity = activity;
		if (inBackground) {
			inBackground = false;
			for (ActivityMonitorServiceCallback callback : new ArrayList<ActivityMonitorServiceCallback>(callbackList)) {
				callback.applicationGoingToForeground();
			}
		}
	}

	@Override
	public void activityOnStopped(Activity activity) {
		if (activity == activeActivity && !inBackground) {
			inBackground = true;
			for (ActivityMonitorServiceCallback callback : new ArrayList<ActivityMonitorServiceCallback>(callbackList)) {
				callback.applicationGoingToBackground();
			}
		}
	}

	@Override
	public boolean isInBackground() {
		return inBackground;
	}

	@Override
	public Activity getActiveActivity() {
		return activeActivity;
	}

	@Override
	public void addCallbackListener(ActivityMonitorServiceCallback callback) {
		if (callback != null && !callbackList.contains(callback)) {
			callbackList.add(callback);
		}
	}

	@Override
	public void removeCallbackListener(ActivityMonitorServiceCallback callback) {
		callbackList.remove(callback);
	}

}
