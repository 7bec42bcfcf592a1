package com.weldavik.app.service;

import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.pojo.LPNotification;

import java.util.List;

/**
 * Push notification messages and their unread count. limitPerPage caps how many messages one call
 * returns.
 */
public interface NotificationService {

	/**
	 * get the number of unread push notification message
	 * @return
	 * @throws LanghamException 
	 */
	public int getNotificationUnreadCount() throws LanghamException;
	
	/**
	 * get the list of push notification message
	 * @return
	 * @throws LanghamException
	 */
	public List<LPNotification> getNotificationMessage(int limitPerPage) throws LanghamException;

}
