package com.weldavik.app.service;

import android.content.Context;

/**
 * the interface for GCM service activities
 */
public interface GCMService {

	
	/**
	 * register push notification
	 * @param context
	 */
	public void register(Context context);
	
	
	/**
	 * un-register push notification
	 * @param context
	 */
	public void unregister(Context context);
	
	
}
