package com.weldavik.app.asynctask.callback;

import com.weldavik.app.pojo.Senstation;

/**
 * Receives the result of the matching async task on the UI thread.
 */
public interface SenstationGetByActivateIdAsyncTaskCallback {

	public void getSenstaionByActivateIdResult(boolean isSuccess, Senstation senstation, Object object);
}
