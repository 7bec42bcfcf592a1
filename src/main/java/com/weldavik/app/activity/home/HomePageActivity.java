/*
 * Runs the home screen: a cover-flow carousel of highlight banners with a description line, menu
 * actions for social sign-in, and a background chain that keeps the local database usable. Banners
 * load in HomeHighlightBannerAsyncTask and arrive in getHighlightBannerResult, which refills the
 * list the adapter draws from. Selection changes update the description through
 * isHaveCenterZeroView, and touch state decides when. When a database issue has been saved, an
 * open test runs; if it fails, the saved version is cleared, a version check runs, and a download
 * follows only when the content service says one is needed. On resume the activity restarts itself
 * if the language changed.
 */
package com.weldavik.app.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.AndroidProjectApplication;
import com.weldavik.app.R;
import com.weldavik.app.activity.LanghamMainTabActivity;
import com.weldavik.app.activity.promotion.NewShopDetailActivity;
import com.weldavik.app.activity.promotion.PromotionDetailActivity;
import com.weldavik.app.adapter.HighlightBannerGalleryAdapter;
import com.weldavik.app.asynctask.DatabaseOpenTestingAsyncTask;
import com.weldavik.app.asynctask.DbVersionCheckingAsyncTask;
import com.weldavik.app.asynctask.DownloadDatabaseAsyncTask;
import com.weldavik.app.asynctask.HomeHighlightBannerAsyncTask;
import com.weldavik.app.asynctask.callback.DatabaseOpenTestingAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.DbVersionCheckingAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.DownloadDatabaseAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.HomeHighlightBannerAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.CoverFlow;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.item.callback.CoverFlowCallback;
import com.weldavik.app.pojo.DatabaseVersionCheckResult;
import com.weldavik.app.pojo.HighlightBanner;
import com.weldavik.app.pojo.NewShop;
import com.weldavik.app.pojo.PromotionEvent;
import com.weldavik.app.service.ContentService;
import com.weldavik.app.service.PromotionService;
import com.weldavik.app.service.impl.LocaleServiceImpl;
import com.weldavik.app.util.LogController;

import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends LanghamMainTabActivity implements CoverFlowCallback, DbVersionCheckingAsyncTaskCallback, DownloadDatabaseAsyncTaskCallback, HomeHighlightBannerAsyncTaskCallback, DatabaseOpenTestingAsyncTaskCallback{

	private CoverFlow bannerCoverFlow;
	private HighlightBannerGalleryAdapter highlightBannerGalleryAdapter;

	private RelativeLayout bannerScollLayout;

	private LanghamProgressDialog langhamProgressDialog;
	private ContentService contentService;

	/**
	 * Position chosen during a drag that still awaits a description update; -1 means none is
	 * pending.
	 */
	private int bannerCoverFlowSelectedIndex = -1;
	/**
	 * True when no finger is on the carousel, so a selection updates the description on its own;
	 * touch down and move set it false, and touch up sets it back.
	 */
	private boolean bannerCoverFlowCallSelectedDirectly = true;

	/**
	 * One list instance is kept for the whole life of the activity; it is handed to the adapter
	 * once and later refilled in place, never replaced.
	 */
	private List<HighlightBanner> displayHighlightBannerList = new ArrayList<HighlightBanner>();

	private TextView highlightBannerDescTextView;
	
	/**
	 * The language in use when the page was built; onResume compares against it.
	 */
	private LocaleServiceImpl.LANGUAGE_TYPE currentActivityLanguage = LocaleServiceImpl.LANGUAGE_TYPE.EN;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.home_page);

		// Google Analytics Tracking
		GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("0",
				null);

		// Setup tab main tab
		super.setupMenuButtonListener(-1, false);

		contentService = CustomServiceFactory.getContentService();

		// Setup Banner Highlight
		setupBannerHighlight();

		// Get Highlight Banner
		getHighlightBannerFromDb();

		// Save current activity language to detect a language change on resume
		currentActivityLanguage = localeService.getCurrentLanguageType();
		
		// Prevent the home button from opening this activity again
		btnHomeLayoutEventSetted = true;
		
		// Shows a dialog only when the launch intent carries a push message; no extras or no
		// message means nothing is shown.
		showPushNotification();
		
		SharedPreferences sp = AndroidProjectApplication.application.getSharedPreferences("shared_preference_application_key", 0);
		// The open test runs only after a database issue has been recorded; with no key saved, the
		// database check chain is not started from here.
		String currentSavedIssue = sp.getString("shared_preference_current_db_issue_key", null);
		
		// Test whether the downloaded database can be opened
		// Only when a database issue has been saved
		if (currentSavedIssue!=null){
			DatabaseOpenTestingAsyncTask databaseOpenTestingAsyncTask = new DatabaseOpenTestingAsyncTask(this);
			databaseOpenTestingAsyncTask.execute(new Void[]{null});
		}
	}
	
	private void showPushNotification(){
		try{
			// A missing extras bundle throws here, and the empty catch below treats that as "no
			// message".
			String message = this.getIntent().getExtras().getString("gcm_push_notification_message");
			if (message!=null){
				String positiveButtonText = this.resources.getString(R.string.ok);
				GeneralServiceFactory.getAlertDialogService().makeNativeDialog(this, this.resources.getString(R.string.gcm_push_notification_title), message, positiveButtonText, null, null, null, true, false);
			}
		}catch(Exception e){
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Check for the current language setting if it is changed when hid.
		if (!currentActivityLanguage.equals(localeService.getCurrentLanguageType())){
			//Re Start HomePageActivity
			Intent intent = new Intent(this, HomePageActivity.class);
			startActivity(intent);
			this.finish();	
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Tells the application that the home screen is going away; this runs after the superclass
		// teardown.
		application.applicationClosing();
	}

	/**
	 * Setup Banner CoverFlow (Highlight Page)
	 */
	private void setupBannerHighlight() {
		highlightBannerDescTextView = (TextView) this
				.findViewById(R.id.home_page_page_description);
		highlightBannerDescTextView
				.setBackgroundResource(R.drawable.home_text_gradient);

		highlightBannerGalleryAdapter = new HighlightBannerGalleryAdapter(this,
				handler, displayHighlightBannerList);

		bannerScollLayout = (RelativeLayout) this
				.findViewById(R.id.home_page_scrolling_area);

		// setup banner home page
		bannerCoverFlow = new CoverFlow(this);
		bannerCoverFlow.setSpacing(25);
		// Position 4 is requested before any adapter is set, while the banner list is still empty.
		bannerCoverFlow.setSelection(4, true);
		bannerCoverFlow.setAnimationDuration(1000);
		bannerCoverFlow.setAdapter(highlightBannerGalleryAdapter);
		bannerCoverFlow.setCoverFlowCallback(this);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		bannerCoverFlow.setLayoutParams(lp);

		bannerCoverFlow
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Position indexes the same list the adapter shows, so it matches the
						// tapped banner as long as the list has not been refilled since.
						HighlightBanner highlightBanner = displayHighlightBannerList
								.get(position);
						if (highlightBanner != null
								&& highlightBanner.getType() != null) {
							// Only "promotion" and "shop" open a detail page. The item id is
							// looked up again through PromotionService, and a null result or a
							// LanghamException leaves the user on this page.
							if (highlightBanner.getType().equals("promotion")) {
								// get promotion first:
								PromotionService promotionService = CustomServiceFactory
										.getPromotionService();
								try {
									PromotionEvent promotionEvent = promotionService
											.getPromotionEventById(highlightBanner
													.getItemId());
									if (promotionEvent != null) {
										Intent intent = new Intent();
										intent.setClass(
												HomePageActivity.this,
												PromotionDetailActivity.class);
										intent.putExtra(
												"promotion_activity_object_detail_key",
												promotionEvent);
										// Tells the promotion detail page it was opened from home;
										// the shop branch passes no such extra.
										intent.putExtra(
												"from_page_key",
												"from_home_page");
										HomePageActivity.this
												.startActivity(intent);
									}
								} catch (LanghamException e) {
								}

							} else if (highlightBanner.getType()
									.equals("shop")) {
								try {
									PromotionService promotionService = CustomServiceFactory
											.getPromotionService();
									NewShop newShop = promotionService
											.getNewShopById(highlightBanner
													.getItemId());
									if (newShop != null) {
										Intent intent = new Intent();
										intent.setClass(HomePageActivity.this,
												NewShopDetailActivity.class);
										intent.putExtra(
												"promotion_activity_object_detail_key",
												newShop);
										HomePageActivity.this
												.startActivity(intent);
									}

								} catch (LanghamException e) {
								}
							}
							
							// Other banner types are ignored
						}
					}
				});

		bannerCoverFlow
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// On API 16 and above, selection only records the position; without a
						// touch in progress it updates the description 500 ms later, after the
						// carousel has settled.
						if (Build.VERSION.SDK_INT > 15) {
							bannerCoverFlowSelectedIndex = position;
							if (bannerCoverFlowCallSelectedDirectly) {
								handler.postDelayed(new Runnable() {

									@Override
									public void run() {
										// Clears the pending index first, so a later touch-up does
										// not apply the same position a second time.
										bannerCoverFlowSelectedIndex = -1;
										isHaveCenterZeroView(position);

									}

								}, 500);
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						// Clearing the index makes the next touch-up skip the delayed update.
						bannerCoverFlowSelectedIndex = -1;

					}
				});

		// The listener is added on API 16 and above only; on older versions onItemSelected does
		// nothing, so the description is not updated from selection.
		if (Build.VERSION.SDK_INT > 15) {
			bannerCoverFlow.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Example: the user drags from banner 2 to banner 5. DOWN and MOVE set the
					// direct flag false, so selecting 5 only records the index; on UP, 500 ms
					// later the description shows banner 5 and the state resets.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						// When select the item (by force) or touch up on it
						// will. Invoke the select event. (API 16+ only)
						if (bannerCoverFlowSelectedIndex != -1) {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									isHaveCenterZeroView(bannerCoverFlowSelectedIndex);
									bannerCoverFlowSelectedIndex = -1;
									bannerCoverFlowCallSelectedDirectly = true;
								}

							}, 500);
						} else {
							bannerCoverFlowCallSelectedDirectly = true;
						}
					} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
						bannerCoverFlowCallSelectedDirectly = false;
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						bannerCoverFlowCallSelectedDirectly = false;
					}
					// Returning false lets the carousel handle the same event for scrolling and
					// clicks.
					return false;
				}

			});
		}

		bannerScollLayout.addView(bannerCoverFlow);

	}

	/**
	 * Get highlight banner list from DB
	 */
	private synchronized void getHighlightBannerFromDb() {
		HomeHighlightBannerAsyncTask homeHighlightBannerAsyncTask = new HomeHighlightBannerAsyncTask(
				this);
		homeHighlightBannerAsyncTask.execute(new Void[] { null });
	}

	/**
	 * Start database version checking
	 */
	private void databaseVersionChecking() {
		// A dialog is shown first and is dismissed in onPostDbVersionCheckingCallback when the
		// task reports back.
		this.contentService.showDatabaseVersionCheckingDialog(this);
		DbVersionCheckingAsyncTask dbVersionCheckingAsyncTask = new DbVersionCheckingAsyncTask(
				this);
		dbVersionCheckingAsyncTask.execute(new Void[] { null });
	}
	
	/**
	 * Start download database
	 */
	private void downloadDatabase(DatabaseVersionCheckResult databaseVersionCheckResult) {
		// This dialog stays open until downloadDatabaseResult closes it, whether or not the
		// download succeeded.
		this.contentService.showDownloadDatabaseDialog(this);
		DownloadDatabaseAsyncTask downloadDatabaseAsyncTask = new DownloadDatabaseAsyncTask(
				databaseVersionCheckResult, this);
		downloadDatabaseAsyncTask.execute(new Void[] { null });
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {

		case R.id.home_menu_facebook_login:
			CustomServiceFactory.getFacebookService(this).login(
					HomePageActivity.this);
			break;
		case R.id.home_menu_facebook_logout:
			// Logout receives the handler, unlike login; each menu action is passed to the
			// matching service.
			CustomServiceFactory.getFacebookService(this).logout(this, handler);
			break;

		case R.id.home_menu_weibo_login:
			CustomServiceFactory.getWeiboService(this).login(
			HomePageActivity.this);
			break;
		case R.id.home_menu_weibo_logout:
			CustomServiceFactory.getWeiboService(this).logout(this, handler);
			break;

		default:
			break;
		}

		// True is returned for every item, including unknown ids, so no other handler sees the
		// selection.
		return true;
	}

	// ======================================
	// Callback
	// ======================================

	@Override
	public void onPostDbVersionCheckingCallback(
			DatabaseVersionCheckResult databaseVersionCheckResult) {

		// The dialog is closed before any result check, so a null result ends the chain with no
		// download and nothing open.
		this.contentService.dismissDatabaseDownloadDialog();
		if (databaseVersionCheckResult != null){
			//Check need to download New DB
			boolean needToDownlaodDB = contentService.checkNeedToDownloadNewDB(databaseVersionCheckResult);
			LogController.log("databaseVersionCheckResult needToDownlaodDB "+ needToDownlaodDB);
			
			if (needToDownlaodDB) {
				// Only this branch continues to downloadDatabase; when no download is needed, the
				// chain stops here.
				downloadDatabase(databaseVersionCheckResult);
			}
		}
	}

	@Override
	public void downloadDatabaseResult(boolean success) {
		this.contentService.dismissDatabaseDownloadDialog();
		LogController.log("downloadDatabaseResult success "+ success);
	}

	/**
	 * After Get Highlight Banner From DB (Database)
	 * 
	 * @param highlightBannerList
	 *            banners to display; ignored when null
	 */
	@Override
	public void getHighlightBannerResult(boolean success,
			List<HighlightBanner> highlightBannerList) {
		// The success flag is not read; only a non-null list replaces what is shown, so a failed
		// load keeps the current banners.
		if (highlightBannerList != null) {
			this.displayHighlightBannerList.clear();
			// Refilling in place keeps the list instance given to the adapter, and
			// notifyDataSetChanged then redraws the carousel.
			this.displayHighlightBannerList.addAll(highlightBannerList);
			this.highlightBannerGalleryAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void isHaveCenterZeroView(int position) {

		try {
			// Example: with 3 banners, position 3 is skipped; a negative position throws in get()
			// and is swallowed by the empty catch.
			if (position < displayHighlightBannerList.size()) {
				HighlightBanner highlightBanner = displayHighlightBannerList
						.get(position);
				// The description is picked for the current language from the English, traditional
				// and simplified Chinese texts; null becomes an empty line, so a previous banner's
				// text does not linger.
				String descText = localeService.textByLangaugeChooser(this,
						highlightBanner.getDescriptionEn(),
						highlightBanner.getDescriptionTc(),
						highlightBanner.getDescriptionSc());
				if (descText != null) {
					this.highlightBannerDescTextView.setText(descText);

				} else {
					this.highlightBannerDescTextView.setText("");
				}
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void databaseUpdated() {
		
		// The banner reload waits 500 ms after the update notice and then starts a new load task.
		handler.postDelayed(new Runnable(){
			@Override
			public void run() {
				getHighlightBannerFromDb();
			}
			
		}, 500);
	}
	
	@Override
	public void databaseOpenTestingResult(boolean success) {
		
		// Reload the database when opening it failed
		if (!success){
			if (contentService!=null)
				contentService.clearDatabaseVersionSave();
			
			LogController.log("databaseOpenTesting >>> databaseOpenTestingResult failed. Database Version Cleared and gonna re-download again.");
			
			//Start Database Version Checking
			databaseVersionChecking();
		}
		
	}
}
