package com.weldavik.app.service;

/**
 * Sends one event. Category and action are sent as given.
 */
public interface GoogleAnalyticsService {

	/**
	 * send event tracking to google analytics server
	 * @param category
	 * @param action
	 */
	public void sendTracking(String category,String action);
	
}
