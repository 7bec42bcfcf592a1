/*
 * Fetches notification pages and the unread count from the server, both keyed on a last-view time
 * kept in SharedPreferences. When no time is stored, either method first writes a fixed fallback
 * time. Fetching a list replaces the stored time with the current time after a successful parse,
 * while the count call only reads it. The count is therefore measured against the last successful
 * list fetch.
 */
package com.weldavik.app.service.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.ApiConstant;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.parser.NotificationAPIParser;
import com.weldavik.app.pojo.LPNotification;
import com.weldavik.app.service.HttpConnectionService;
import com.weldavik.app.service.NotificationService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;

public class NotificationServiceImpl implements NotificationService {
	
	/**
	 * Produces second-precision text with no fractional part, while the fallback string ends in
	 * ".0", so the stored value can take either form.
	 */
	private SimpleDateFormat			  simpleDateFormat	       = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/** The last-view time sent with page 0, sent again with the pages after it. */
	private String			  pageLastViewTime;
	/**
	 * Fetches one page of notifications from offset, which is sent as decimal text. Page 0 sends the
	 * stored last-view time and later pages send the same one; the stored time is replaced with the
	 * current time once a reply is parsed, so a failed download keeps the old time.
	 */
	public List<LPNotification > getNotificationMessage (int offset)throws LanghamException{
		SharedPreferences sharedPreferences = AndroidProjectApplication.application.getSharedPreferences("shared_preference_application_key", Context.MODE_PRIVATE);
		// The cached page time is used only for offset above zero. Offset 0, or a later page with
		// no cached time, reads the stored preference.
		String lastViewTime = offset > 0 && pageLastViewTime != null ? pageLastViewTime : sharedPreferences.getString("shared_preference_notification_last_view_time_key",null);;
		if(lastViewTime == null){
			// The fallback is written back at once, so the count method and later calls read the
			// same value instead of null.
			lastViewTime = "2000-11-23 21:00:00.0";
			sharedPreferences.edit().putString("shared_preference_notification_last_view_time_key", lastViewTime).commit();			
		}
		pageLastViewTime = lastViewTime;
		String url = ApiConstant.getAPI(ApiConstant.API_KEY.NOTIFICATION_LIST);
		String[] paramKeys = {"lastViewTime","offset"};
		String[] paramValues = {lastViewTime,offset+""};

		HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);
		Document document = httpConnectionService.downloadXML(url, paramKeys, paramValues,HttpConnectionServiceImpl.CALLING_METHOD.POST);
		// The new time is taken after the download returns but is saved only once parsing succeeds
		// below.
		Date nowDate = new Date();	
		lastViewTime = simpleDateFormat.format(nowDate);
		
		if (document == null) {
			throw new LanghamException("1", "download_return_null_gereral_message");
		}
		NotificationAPIParser notificationAPIParser =  new NotificationAPIParser();
		List<LPNotification > lpNotificationList = notificationAPIParser.parseNotificationListResult(document);
		
		sharedPreferences.edit().putString("shared_preference_notification_last_view_time_key", lastViewTime).commit();	
		
		return lpNotificationList;
	}

	/**
	 * Returns the number of new notifications since the stored last-view time. It never updates
	 * that time.
	 */
	public int getNotificationUnreadCount() throws LanghamException {
		SharedPreferences sharedPreferences = AndroidProjectApplication.application.getSharedPreferences("shared_preference_application_key", Context.MODE_PRIVATE);
		String lastViewTime = sharedPreferences.getString("shared_preference_notification_last_view_time_key",null);;
		if(lastViewTime == null){
			lastViewTime = "2000-11-23 21:00:00.0";
			sharedPreferences.edit().putString("shared_preference_notification_last_view_time_key", lastViewTime).commit();			
		}
		String url = ApiConstant.getAPI(ApiConstant.API_KEY.NOTIFICATION_NEW_COUNT);
		String[] paramKeys = {"lastViewTime"};
		String[] paramValues = {lastViewTime};

		HttpConnectionService httpConnectionService = GeneralServiceFactory.getHttpConnectionService(AndroidProjectApplication.application);
		Document document = httpConnectionService.downloadXML(url, paramKeys, paramValues,HttpConnectionServiceImpl.CALLING_METHOD.POST);
		
		if (document == null) {
			throw new LanghamException("1", "download_return_null_gereral_message");
		}
		NotificationAPIParser notificationAPIParser =  new NotificationAPIParser();
		int newNotiCount = notificationAPIParser.parseNewNotificationCountResult(document);
		
		return newNotiCount;
	}

}
