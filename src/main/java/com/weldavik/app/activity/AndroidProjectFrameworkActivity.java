package com.weldavik.app.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.service.LocaleService;

/**
 * Base of every screen: starts the application's services, keeps the screen in the
 * application's list of live activities, reports resume and stop to the activity monitor, and
 * gives subclasses a handler, the resources and the locale service.
 */
public abstract class AndroidProjectFrameworkActivity extends Activity {

	protected Handler handler;
	protected Resources resources;
	protected LocaleService localeService;
	protected AndroidProjectApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		application = AndroidProjectApplication.application;
		application.applicationStartup();
		application.addActiveActivity(this);
		localeService = GeneralServiceFactory.getLocaleService();
		resources = getResources();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GeneralServiceFactory.getActivityMonitorService().activityOnResumed(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GeneralServiceFactory.getActivityMonitorService().activityOnStopped(this);
	}

	@Override
	protected void onDestroy() {
		application.removeActiveActivity(this);
		super.onDestroy();
	}

	/**
	 * The transition every screen uses when it opens another.
	 */
	public void globalActivityAnimation() {
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * Called when a new content database has been downloaded.
	 */
	public abstract void databaseUpdated();

}
