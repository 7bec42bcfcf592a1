/*
 * Acts as a process-wide hub for the app's activities and background services. The constructor
 * publishes this instance in a static field. Activities register in an ordered list, and the last
 * entry is treated as the front activity. Other methods use that list to show dialogs, broadcast
 * refreshes, or navigate by finishing every activity except the home page. applicationStartup and
 * applicationClosing bracket a session guarded by a started flag. On each return to the
 * foreground, the app restarts sensing and, when a network is available, re-sends the stored push
 * registration and checks the database version; that check may start a download whose result
 * callback notifies the activities and dismisses the progress dialog.
 */
package com.weldavik.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.weldavik.app.activity.AndroidProjectFrameworkActivity;
import com.weldavik.app.activity.LanghamMainTabActivity;
import com.weldavik.app.activity.home.HomePageActivity;
import com.weldavik.app.activity.icoupon.DetectedPincastActivity;
import com.weldavik.app.activity.icoupon.ICouponActivity;
import com.weldavik.app.activity.icoupon.ICouponRedeemPopUpActivity;
import com.weldavik.app.activity.icoupon.LuckyDrawMainActivity;
import com.weldavik.app.activity.more.MoreActivity;
import com.weldavik.app.asynctask.AddAndUpdateUserAsyncTask;
import com.weldavik.app.asynctask.DbVersionCheckingAsyncTask;
import com.weldavik.app.asynctask.DownloadDatabaseAsyncTask;
import com.weldavik.app.asynctask.StartBannerAsyncTask;
import com.weldavik.app.asynctask.callback.DbVersionCheckingAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.DownloadDatabaseAsyncTaskCallback;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.AddAndUpdateUserResult;
import com.weldavik.app.pojo.DatabaseVersionCheckResult;
import com.weldavik.app.pojo.LanghamGeneralAPIResult;
import com.weldavik.app.service.AlertDialogService;
import com.weldavik.app.service.ContentService;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.service.callback.ActivityMonitorServiceCallback;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.NetworkConnective;
import com.weldavik.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three callback interfaces so that the activity monitor, the version-check task
 * and the download task all report back to this single instance.
 */
public class AndroidProjectApplication extends Application
    implements ActivityMonitorServiceCallback, DbVersionCheckingAsyncTaskCallback, DownloadDatabaseAsyncTaskCallback
{

	// Variables
	private boolean applicationStarted = false; // Check the application is
												// whether started or not
	private boolean appToClose = false; // The application is going to close
										// system status

	private List<AndroidProjectFrameworkActivity> activityList = new ArrayList<AndroidProjectFrameworkActivity>();
	/**
	 * Guards showForceUpdateDialog so that a second call returns without building another dialog;
	 * either dialog button clears it, and so does applicationClosing.
	 */
	private boolean forceUpdateDialogShown = false; // Indicates whether the
													// force update dialog is
													// currently showing

	// Static Reference
	public static AndroidProjectApplication application = null;

	// Construtor
	public AndroidProjectApplication()
	{
		// Android creates the application before any activity, so the static field is set early;
		// ApiConstant relies on it to read a string resource.
		application = this;
	}

	//
	// Application On Create
	//
	@Override
	public void onCreate()
	{
		super.onCreate();
		LogController.log("AndroidProjectApplication onCreate");
	}

	//
	// Application Startup all services
	//
	public void applicationStartup()
	{
		// The started flag makes startup idempotent: a second call before applicationClosing does
		// nothing, so listeners are not added twice and the banner task does not run twice.
		if (!applicationStarted)
		{
			applicationStarted = true;

			// Initial API Constant
			ApiConstant.initApiConstant();

			// Image Service
			GeneralServiceFactory.getImageService().prepareFileStructure(); // Prepare
																			// the
																			// Cache
																			// Folder
			GeneralServiceFactory.getThreadService().startImageExecutor();
			CustomServiceFactory.getWeiboThreadService().startImageExecutor();

			// Initial Locale Language
			GeneralServiceFactory.getLocaleService().loadUserPreferredLanguage(
				this);

			// GCM
			CustomServiceFactory.getGCMService().register(this);

			// Listen for foreground / background changes
			GeneralServiceFactory.getActivityMonitorService()
				.addCallbackListener(this);
			
			//senstaion
			CustomServiceFactory.getICouponService().createSenstationCodeListFromDatabse();
			// Sensing codes are loaded from the local database before sensing starts; the same
			// service is stopped on going to background and restarted on returning to foreground.
			CustomServiceFactory.getSenstationService().senstationStart();
			
			//notification status
			CustomServiceFactory.getContentService().getNotificaitonAndLuckyDrawStatus();

			// Start the Ad pop up
			StartBannerAsyncTask task = new StartBannerAsyncTask();
			// A single null Void satisfies the varargs execute signature, since the task takes no
			// input.
			task.execute((Void) null);
		}
	}

	//
	// Application Closing
	//
	public void applicationClosing()
	{
		// Runs only for a started session: it stops sensing, removes the foreground/background
		// listener and resets both flags, so applicationStartup can run again afterwards.
		if (applicationStarted)
		{
			
			CustomServiceFactory.getSenstationService().senstationStop();
			CustomServiceFactory.getSenstationService().clearUpThread();

			// Clean Listener
			GeneralServiceFactory.getActivityMonitorService()
				.removeCallbackListener(this);

			// Set Dialog to OFF
			forceUpdateDialogShown = false;

			// set application to off
			applicationStarted = false;

		}
	}

	//
	// Query the application is started
	//
	public boolean isApplicationStarted()
	{
		return applicationStarted;
	}

	//
	// Add Active Activity to the list
	//
	public void addActiveActivity(
		AndroidProjectFrameworkActivity frameworkActivity)
	{
		if (frameworkActivity != null)
		{
			// Entries are appended in registration order, so the last element is what
			// getFrontActivity, showForceUpdateDialog and displayICouponThanksToUse treat as the
			// front activity; a duplicate add creates a second entry.
			activityList.add(frameworkActivity);
		}
	}

	//
	// Remove Active Activity to the list
	//
	public void removeActiveActivity(
		AndroidProjectFrameworkActivity frameworkActivity)
	{
		if (frameworkActivity != null)
		{
			// List.remove drops only the first matching entry, so an activity that was added twice
			// still stays in the list once.
			activityList.remove(frameworkActivity);
		}

		// If the active activity count down to zero , set the appToClose flag
		// back to false
		if (activityList.size() == 0)
		{
			// When the last activity leaves, a pending close request is cancelled, so the next set
			// of activities starts with appToClose false.
			appToClose = false;
		}
	}

	//
	// Set the Application going to close
	//
	public void setAppToClose()
	{
		// Both force-update dialog buttons call this before finishing the activity; activities
		// read it back through isAppToClose.
		appToClose = true;
	}

	public boolean isAppToClose()
	{
		return appToClose;
	}

	//
	// Show the force app update dialog on the front activity
	// Only one dialog is shown at a time
	//
	public void showForceUpdateDialog(final AddAndUpdateUserResult updateResult)
	{
		// At most one dialog is shown at a time. The flag is set only after show() returns, and
		// either button clears it. If building or showing the dialog throws, the exception is
		// printed, the flag stays false, and a later call can try again.
		if (!forceUpdateDialogShown)
		{
            try
            {
                if (activityList != null && activityList.size() > 0)
                {
                    // The dialog is hosted by the last registered activity, because an AlertDialog
                    // needs an activity context rather than the application.
                    final AndroidProjectFrameworkActivity activity = activityList.get(activityList
                            .size() - 1);

                    if (activity != null && !activity.isFinishing())
                    {
                        // The locale service picks one of the three localized messages according
                        // to the current language choice.
                        String message = GeneralServiceFactory
                                .getLocaleService().textByLangaugeChooser(activity,
                                        updateResult.getMessageEn(),
                                        updateResult.getMessageTc(),
                                        updateResult.getMessageSc());

                        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                        alert.setMessage(message);
                        alert.setIcon(android.R.drawable.ic_dialog_alert);
                        // The dialog is not cancelable, so back or outside taps do nothing; the
                        // user must press one of the two buttons, and both mark the app to close.
                        alert.setCancelable(false);
                        alert.setPositiveButton(activity.getResources().getString(R.string.download),
                                new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int whichButton)
                                    {
                                        AndroidProjectApplication.application.setAppToClose();
                                        String url = updateResult.getLink();
                                        if (!StringUtil.isStringEmpty(url))
                                        {
                                            if(!url.startsWith("http://") && !url.startsWith("https://")){
                                                url = "http://"+url;
                                            }
                                            
                                            final Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                            // NEW_TASK puts the browser in its own task, separate
                                            // from this activity, which is finished on the next
                                            // step.
                                            browser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(browser);
                                            activity.finish();
                                        }
                                        // The flag is cleared even when the link is empty; in that
                                        // case the activity is not finished and only the close
                                        // flag has been set.
                                        forceUpdateDialogShown = false;
                                    }
                                });

                        alert.setNegativeButton(activity.getResources().getString(R.string.cancel),
                                new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int whichButton)
                                    {
                                        AndroidProjectApplication.application.setAppToClose();
                                        activity.finish();
                                        forceUpdateDialogShown = false;
                                    }
                                });
                        alert.show();
                        forceUpdateDialogShown = true;
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
		}
	}

	//
	// Database Updated
	// Notify all active activities that the database has been updated
	//
	public void databaseUpdated()
	{
		// This iterates the live ArrayList, so an activity's databaseUpdated must not add or
		// remove activities during the loop, or the iterator throws
		// ConcurrentModificationException.
		for (AndroidProjectFrameworkActivity activity : activityList)
		{
			if (activity != null)
			{
				activity.databaseUpdated();
			}
		}
	}

	@Override
	public void applicationGoingToBackground()
	{
		// Sensing runs only while the app is in the foreground; applicationGoingToForeground
		// restarts it.
		CustomServiceFactory.getSenstationService().senstationStop();
	}

	@Override
	public void applicationGoingToForeground()
	{
		LogController.log("applicationGoingToForeground Application");
		
		CustomServiceFactory.getSenstationService().senstationStart();
		
		// Without a network both server calls are skipped, but sensing has already been restarted
		// above.
		if (NetworkConnective.checkNetwork(this))
		{

			try
			{
				// Add And Update GCM Registration ID to Server
				SharedPreferences settings = this.getSharedPreferences(
					"shared_preference_application_key",
					MODE_PRIVATE);
				// The registration id is read from the same private preferences file that holds
				// the first-time ad flag; when it is missing or empty, no user update is sent.
				String registerationId = settings
					.getString(
						"shared_preference_notification_registration_id_key",
						null);

				if (!StringUtil.isStringEmpty(registerationId))
				{
					LocaleService localeService = GeneralServiceFactory
						.getLocaleService();

					AddAndUpdateUserAsyncTask task = new AddAndUpdateUserAsyncTask(
						DeviceUtil.getDeviceUUID(this),
						registerationId,
						localeService.getCurrentLanguageType());
					task.execute((Void) null);
				}
			}
			catch (Exception ex)
			{
				// silence
			}

			// Each task is wrapped in its own try block, so a failure starting the user update
			// cannot prevent the database version check.
			try
			{
				// Check the database version
				DbVersionCheckingAsyncTask dbVersionCheckingTask = new DbVersionCheckingAsyncTask(
					this);
				// This application is passed as the callback, so the result arrives in
				// onPostDbVersionCheckingCallback.
				dbVersionCheckingTask.execute((Void) null);
			}
			catch (Exception ex)
			{
				// Silence
			}

		}

	}

	//
	// If it has database update, it will go to this function and run the
	// download database, at the end it will call all activity with database
	// updated.
	//
	@Override
	public void onPostDbVersionCheckingCallback(
		DatabaseVersionCheckResult databaseVersionCheckResult)
	{
		// A null result ends here, with no dialog and no download.
		if (databaseVersionCheckResult != null)
		{
			ContentService contentService = CustomServiceFactory
				.getContentService();

			// Check whether a new database must be downloaded from the server
			boolean downloaddb = contentService
				.checkNeedToDownloadNewDB(databaseVersionCheckResult);

			// The progress dialog goes on the front activity before the download starts;
			// downloadDatabaseResult dismisses it whether the download succeeded or failed.
			if (downloaddb)
			{
				// Show the download database dialog
				CustomServiceFactory.getContentService()
					.showDownloadDatabaseDialog(getFrontActivity());

				// Create a Download Database to download and replace the
				// database
				DownloadDatabaseAsyncTask task = new DownloadDatabaseAsyncTask(
					databaseVersionCheckResult, this);
				task.execute((Void) null);
			}
		}
	}

	@Override
	public void downloadDatabaseResult(boolean result)
	{

		// Only a successful download notifies activities and may start the banner; the dialog
		// dismissal at the end runs in both cases.
		if (result)
		{
			if (activityList != null)
			{
				
				for (AndroidProjectFrameworkActivity activity : activityList)
				{
					activity.databaseUpdated();
				}
			}

			// Show the ad pop up once after the first database download
			SharedPreferences settings = application.getSharedPreferences(
				"shared_preference_application_key",
				MODE_PRIVATE);

			boolean check = settings.getBoolean(
				"shared_preference_ad_pop_up_dirst_time",
				false);

			// The flag is committed before the banner task starts, so every later successful
			// download finds it true and skips the banner.
			if (!check)
			{
				settings
					.edit()
					.putBoolean(
						"shared_preference_ad_pop_up_dirst_time",
						true)
					.commit();

				StartBannerAsyncTask task = new StartBannerAsyncTask();
				task.execute((Void) null);
			}
		}

		CustomServiceFactory.getContentService()
			.dismissDatabaseDownloadDialog();
	}

	//
	// Start DetectedPincastACtivity
	//
	public void startDetectedPincastPage(String senstationId)
	{

		if (activityList != null && activityList.size() != 0)
		{

			// Uses the first registered activity, not the front one, to launch the page;
			// runOnUiThread lets callers off the main thread start it.
			Activity activity = activityList.get(0);
			final String Id = senstationId;
			
			activity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					if (!activity.isFinishing())
					{
						Intent intent = new Intent(activity, DetectedPincastActivity.class);
						// The sensing id reaches the new page as an extra under this key.
						intent.putExtra("start_detected_pincast_icoupon_status_list_key", Id);
						activity.startActivity(intent);
					}
				}

			});
		}
		
	}
	
	public void gotoICouponPage(){
		if(activityList != null){
			// Every live activity other than the home page is finished, and the home page opens
			// the coupon page on top of itself.
			for(AndroidProjectFrameworkActivity activity : activityList){
				
				if(activity != null && !activity.isFinishing()){
					if(activity instanceof HomePageActivity){
						// Go to the icoupon page
						final AndroidProjectFrameworkActivity finalActivity = activity;
						activity.runOnUiThread(new Runnable()
						{
							public void run()
							{
								// Rechecked inside the runnable because the activity may begin
								// finishing between posting the task and running it.
								if (!finalActivity.isFinishing())
								{
									final  Intent intent = new Intent(
										finalActivity,
										ICouponActivity.class);

									finalActivity.startActivity(intent);
								}
							}

						});
						
					}else{
						// finish the page
						 activity.finish();
					}
				}
				
			}
		}
	}
	
	public void gotoLuckyDrawPage(String startPageStatus){
		//8 go luckydraw, 9 go icupon redeem page
		if(activityList != null){
			for(AndroidProjectFrameworkActivity activity : activityList){
				if(activity != null && !activity.isFinishing()){
					if(activity instanceof HomePageActivity){
						
						final String startPage = startPageStatus;
						final AndroidProjectFrameworkActivity finalActivity = activity;
						// Go to the lucky draw or redeem page
						final Runnable runnable = new Runnable()
						{
							public void run()
							{
								if (!finalActivity.isFinishing() && !StringUtil.isStringEmpty(startPage))
								{
									// For example, "8" opens the lucky draw page with start page 8
									// and "9" opens the redeem pop-up, both asking for the thanks
									// dialog; any other or empty value opens nothing, yet the
									// other activities have still been finished.
									if(startPage.equals("8")){
										
										Intent intent = new Intent(
												finalActivity,
												LuckyDrawMainActivity.class);
										intent.putExtra("lucky_draw_main_activity_start_page_key", "8");
										intent.putExtra("lucky_draw_show_thanks_use_dialog_key", true);
										finalActivity.startActivity(intent);
									}else if(startPage.equals("9")){
										Intent intent = new Intent(
												finalActivity,
												ICouponRedeemPopUpActivity.class);
										
										intent.putExtra("lucky_draw_show_thanks_use_dialog_key", true);
										
										finalActivity.startActivity(intent);
									}
								}
							}

						};
						activity.runOnUiThread(runnable);
					}else{
						// finish the page
						 activity.finish();
					}
				
					
				}
				
			}
		}
	}
	
	public void callICouponListUpdateStatus(){
		if(activityList != null){
			for(AndroidProjectFrameworkActivity activity : activityList){
				// Only coupon pages that are not finishing receive the status update.
				if(activity != null && activity instanceof ICouponActivity && !activity.isFinishing()){
					((ICouponActivity)activity).updateIConponStatus();
				}
			}
		}
	}
	
	public void displayICouponThanksToUse(){
		if (activityList != null && activityList.size() > 0)
        {
			 // Shown on the front activity; the text comes from the application's resources, while
			 // the dialog itself is attached to the activity.
			 final Activity activity = activityList.get(activityList.size() - 1);
			 if (activity != null && !activity.isFinishing()){
				 activity.runOnUiThread(new Runnable(){

					public void run() {
						String message = getResources().getString(R.string.redeem_general_thanks_to_use);
						String positiveBtnLabel = getResources().getString(R.string.ok);
						   
						GeneralServiceFactory.getAlertDialogService()
						.makeNativeDialog(activity, null, message, positiveBtnLabel, null,
							null, null, true, false);
						
					}
					
				 });
				 
			 }
	            
			
		}
	}
	
	public AndroidProjectFrameworkActivity getFrontActivity(){
		AndroidProjectFrameworkActivity activity = null;
		// Returns null when no activity is registered, which is why showRedeemErrorMessageDialog
		// checks for null before using the result.
		if (activityList != null && activityList.size() > 0)
        {
            try{
				
				activity = activityList
				                        .get(activityList
				                                .size() - 1);
            	
            }catch(Exception e){
            	
            }
        }
		return activity;
	}
	
	public void refreshAllActivityMoreTabStatus(){
		if(activityList != null){
			for(AndroidProjectFrameworkActivity activity : activityList){
				// Each tab activity refreshes its more-tab status; an exception from one is
				// swallowed so the remaining ones still refresh.
				if(activity != null && activity instanceof LanghamMainTabActivity){
					try{
						((LanghamMainTabActivity)activity).refreshMoreTabStatus();
					}catch(Exception e){
						
					}
					
				}
				
			}
		}
	}
	

	
	

	public void showRedeemErrorMessageDialog(final LanghamGeneralAPIResult langhamGeneralAPIResult)
	{
		if (langhamGeneralAPIResult != null)
		{
			// The front activity shows a single-button dialog with the message chosen per language
			// on its UI thread; nothing is shown when no live activity exists.
			Activity activity = getFrontActivity();
			if (activity != null && !activity.isFinishing())
			{
				// Display to activity
				
				final Activity finalActivity = activity;
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						
						LocaleService localeService = GeneralServiceFactory
							.getLocaleService();
						String message = localeService
							.textByLangaugeChooser(finalActivity,
								langhamGeneralAPIResult.getMessageEn(),
								langhamGeneralAPIResult.getMessageTc(),
								langhamGeneralAPIResult.getMessageSc());


                        AlertDialogService alertDialogService = GeneralServiceFactory.getAlertDialogService();
						String positiveBtnLabel = finalActivity.getResources().getString(R.string.ok);
						   
						alertDialogService.makeNativeDialog(finalActivity, null, message, positiveBtnLabel, null,
							null, null, true, false);
					}

				});
			}
		}
	}
	
	public void requestToRefreshICouponListToActivity(){
		if(activityList != null){
			for(AndroidProjectFrameworkActivity activity : activityList){
				// Unlike callICouponListUpdateStatus, this also reaches coupon pages that are
				// finishing; an exception from one page is ignored.
				if(activity != null && activity instanceof ICouponActivity){
					try{
						((ICouponActivity)activity).requestRefreshICoupongStatusList();
					}catch(Exception e){
						
					}
					
				}
				
			}
		}
	}

	public void requestToOpenMoreActivity()
	{
		// The first pass only detects a live more page; if one exists, nothing else happens.
		boolean isContain = false;
		if(activityList != null){
			for(AndroidProjectFrameworkActivity activity : activityList){
				if((activity != null) && (activity instanceof MoreActivity) && !activity.isFinishing()){
					isContain = true;
				}
			}
		}
		// Otherwise the home page opens the more page, and every other live activity is finished
		// except the lucky draw page, which stays open.
		if(!isContain){
			for(AndroidProjectFrameworkActivity activity : activityList){
				if(activity != null && !activity.isFinishing()){
					if(activity instanceof HomePageActivity){
						// Go to the more page
						final AndroidProjectFrameworkActivity finalActivity = activity;
						activity.runOnUiThread(new Runnable()
						{
							public void run()
							{
								if (!finalActivity.isFinishing())
								{
									final  Intent intent = new Intent(
										finalActivity,
										MoreActivity.class);

									finalActivity.startActivity(intent);
								}
							}

						});
						
					}else{
						// finish the page
						if(!(activity instanceof LuckyDrawMainActivity)){
							 activity.finish();
						}
						
					}
				}
				
			}
		}
	}

	

}
