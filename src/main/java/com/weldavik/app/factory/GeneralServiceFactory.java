/*
 * Supplies the app's service objects through static getters. Every getter except
 * getHttpConnectionService creates its implementation on the first call, keeps it in a static
 * field and returns that same object afterwards, so all callers share one instance for as long as
 * the class stays loaded. The caching getters are static synchronized, so they all lock the class
 * object: two threads asking at once cannot build two instances, and a call to one getter waits
 * while another getter is running. getHttpConnectionService instead builds a fresh object around
 * the caller's Context on every call and never stores it.
 */
package com.weldavik.app.factory;

import android.content.Context;

import com.weldavik.app.service.ActivityMonitorService;
import com.weldavik.app.service.AlertDialogService;
import com.weldavik.app.service.FileIOService;
import com.weldavik.app.service.GoogleAnalyticsService;
import com.weldavik.app.service.HttpConnectionService;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.SqliteDatabaseService;
import com.weldavik.app.service.ThreadService;
import com.weldavik.app.service.impl.ActivityMonitorServiceImpl;
import com.weldavik.app.service.impl.AlertDialogServiceImpl;
import com.weldavik.app.service.impl.FileIOServiceImpl;
import com.weldavik.app.service.impl.GoogleAnalyticsServiceImpl;
import com.weldavik.app.service.impl.HttpConnectionServiceImpl;
import com.weldavik.app.service.impl.LocaleServiceImpl;
import com.weldavik.app.service.impl.SqliteDatabaseServiceImpl;
import com.weldavik.app.service.impl.ThreadServiceImpl;

/**
 * Hands out the single instance of each general (framework) service.
 */
public class GeneralServiceFactory {

	/**
	 * Null until the matching getter first runs; nothing here resets it, so it is never rebuilt.
	 */
	private static GoogleAnalyticsService googleAnalyticsService;
	private static SqliteDatabaseService sqliteDatabaseService;
	private static AlertDialogService alertDialogService;
	private static LocaleService localeService;
	private static ThreadService threadService;
	private static FileIOService imageService;
	private static ActivityMonitorService activityMonitorService;

	public static synchronized GoogleAnalyticsService getGoogleAnalyticsService() {
		if (googleAnalyticsService == null) {
			googleAnalyticsService = new GoogleAnalyticsServiceImpl();
		}
		return googleAnalyticsService;
	}

	public static synchronized SqliteDatabaseService getSqliteDatabaseService() {
		if (sqliteDatabaseService == null) {
			sqliteDatabaseService = new SqliteDatabaseServiceImpl();
		}
		return sqliteDatabaseService;
	}

	public static synchronized AlertDialogService getAlertDialogService() {
		if (alertDialogService == null) {
			alertDialogService = new AlertDialogServiceImpl();
		}
		return alertDialogService;
	}

	public static synchronized LocaleService getLocaleService() {
		if (localeService == null) {
			localeService = new LocaleServiceImpl();
		}
		return localeService;
	}

	public static synchronized ThreadService getThreadService() {
		if (threadService == null) {
			threadService = new ThreadServiceImpl();
		}
		return threadService;
	}

	/**
	 * Neither synchronized nor cached: two calls return two separate objects, each holding the
	 * Context it was given.
	 */
	public static HttpConnectionService getHttpConnectionService(Context context) {
		return new HttpConnectionServiceImpl(context);
	}

	/**
	 * Returns the FileIOService held in the field named imageService.
	 */
	public static synchronized FileIOService getImageService() {
		if (imageService == null) {
			imageService = new FileIOServiceImpl();
		}
		return imageService;
	}

	public static synchronized ActivityMonitorService getActivityMonitorService() {
		if (activityMonitorService == null) {
			activityMonitorService = new ActivityMonitorServiceImpl();
		}
		return activityMonitorService;
	}

}
