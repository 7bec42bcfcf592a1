/*
 * Shows one pull-to-refresh list that merges Facebook and Weibo posts, and asks the user to pick a
 * service to log in to when neither is signed in. onCreate builds the list and then either hides
 * it behind the log-in dialog or starts a refresh 500 ms later. Each refresh clears a staging list
 * and asks each signed-in service for its feed, or to log in again. Each feed result drops empty
 * posts, appends the rest to the staging list and sorts it, then rebuilds the adapter's list on
 * the handler. The contentDownloading flag keeps refreshes from overlapping.
 */
package com.weldavik.app.activity.social;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.weldavik.app.Constants;
import com.weldavik.app.R;
import com.weldavik.app.activity.LanghamMainTabActivity;
import com.weldavik.app.adapter.FeedPostAdapter;
import com.weldavik.app.adapter.FeedPostAdapterCallBack;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.item.OptionsDialogSNSLoginSelector;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.pojo.FacebookFeedResponse;
import com.weldavik.app.pojo.SocialMediaSpace;
import com.weldavik.app.pojo.WeiboFeedResponse;
import com.weldavik.app.service.SNSService;
import com.weldavik.app.service.sns.SNSServiceCallback;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;
import com.markupartist.android.widget.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives service results through SNSServiceCallback, the log-in selector's choice through
 * OptionsDialogSelectCallback and post button taps through FeedPostAdapterCallBack.
 */
public class NewInfomationActivity extends LanghamMainTabActivity implements SNSServiceCallback, OptionsDialogSelectCallback, FeedPostAdapterCallBack {
	
	private SNSService facebookService;
	private SNSService weiboService;
	private OptionsDialogSNSLoginSelector optionDialogSNSLoginSelector;
	private LanghamProgressDialog progressDialog;
	
	private PullToRefreshListView listView;
	
	// UI Adapter object
	private FeedPostAdapter feedPostAdapter;
	
	// Data object
	private List<Object> tempFeedList = null;
	/**
	 * tempFeedList collects the results of both services during one refresh round. displayFeedList
	 * is the list the adapter was built with, so it is cleared and refilled in place, never
	 * reassigned; its entry 0 is always a SocialMediaSpace placeholder.
	 */
	private List<Object> displayFeedList = null;
	
	// UI variable
	private int listViewLastIndex = 0;
	
	// logic flow
	private boolean contentDownloading = false;
	/**
	 * Keeps a second log-in dialog from being stacked on one already shown; the dismiss listener
	 * resets it.
	 */
	private boolean optionsDialogShowing = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_media_page);
		
		GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("1", null);
		super.setupMenuButtonListener(0, true);
		
		facebookService = CustomServiceFactory.getFacebookService(this);
		weiboService = CustomServiceFactory.getWeiboService(this);
		setupListView();
		checkToShowLoginDialog();
		
		// With no service signed in, the list stays hidden until a log-in succeeds. Otherwise a
		// refresh is started from code after 500 ms instead of waiting for the user to pull.
		if(!facebookService.isUserLoggedIn() && !weiboService.isUserLoggedIn()) {
			listView.setVisibility(View.INVISIBLE);
		}
		else {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					listView.prepareForRefresh();
					listView.onRefresh();
				}
			}, 500);
		}

		setSpecialStyle();
	}
	
	private void setSpecialStyle() {
		MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative) findViewById(R.id.main_layout_background_relative_layout);
		mainLayoutBackgroundRelative.setBackgroundStyle(MainLayoutBackgroundRelative.BACKGROUND_STYLE.STYLE_SOCAL_WALL);
	}
	
	@Override
	protected void onDestroy() {
		// Null check covers an activity destroyed before setupListView assigned the adapter.
		if(feedPostAdapter != null) {
			feedPostAdapter.destory();
		}
		
		super.onDestroy();
	}
	
	private void checkToShowLoginDialog() {
		if(!facebookService.isUserLoggedIn() && !weiboService.isUserLoggedIn()) {
			if(!optionsDialogShowing) {
				optionsDialogShowing = true;
				// The 292 x 137 dp size is converted to pixels. The dialog is not cancelable, so
				// it stays up until a choice or dismissal.
				optionDialogSNSLoginSelector = new OptionsDialogSNSLoginSelector(this, this, DataUtil.dipToPx(292), DataUtil.dipToPx(137));
				optionDialogSNSLoginSelector.getDialog().setCancelable(false);
				optionDialogSNSLoginSelector.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						optionsDialogShowing = false; 
					}
				});
				optionDialogSNSLoginSelector.show();
				GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("1.1", null);
			}
		}
	}
	
	private void setupListView() {
		// The adapter keeps a reference to displayFeedList, which is why later code mutates that
		// list rather than replacing it.
		tempFeedList = new ArrayList<Object>();
		displayFeedList = new ArrayList<Object>();
		listView = (PullToRefreshListView) findViewById(R.id.feed_listview);
		feedPostAdapter = new FeedPostAdapter(this, listView, displayFeedList, handler, this);
		listView.setAdapter(feedPostAdapter);
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				SharedPreferences prefs = getSharedPreferences("shared_preference_application_key", 0);
				// -1 is the default when no refresh has ever succeeded; the header label is then
				// left as it is. The stored value is epoch milliseconds, formatted on a 12-hour
				// clock with an AM/PM marker.
				long lastUpdateLongTime = prefs.getLong("shared_preference_feed_update_last_update_key", -1);
				if(lastUpdateLongTime != -1) {
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a"); 
					Date updateDate = new Date(lastUpdateLongTime);
					String lastUpdatedLabel = simpleDateFormat.format(updateDate);
					lastUpdatedLabel = resources.getString(R.string.feed_last_updated) + " " + lastUpdatedLabel;
					listView.setLastUpdated(lastUpdatedLabel);
				}
				downloadLanghamFeeds();
			}
		});
	}
	
	private void downloadLanghamFeeds() {
		// Blocks overlapping refreshes. The flag is cleared in the runnable posted at the end of a
		// feed result, or after a failed log-in.
		if(!contentDownloading) {
			
			// contentDownloading is set before listView.onRefresh(). If that call reaches the
			// refresh listener again, the nested downloadLanghamFeeds returns at the guard instead
			// of starting a second round.
			listView.setVisibility(View.VISIBLE);
			contentDownloading = true;
			listView.onRefresh();
			
			// Results from the two services arrive separately and each one appends. Clearing here
			// makes a round replace the previous one instead of adding to it.
			tempFeedList.clear();
			
			if(facebookService.isUserLoggedIn()) {
				facebookService.setSNSServiceCallback(this);
				// A service the user signed into whose session check fails is sent to login(). Its
				// feed is then fetched from logginStatus once log-in succeeds.
				if(facebookService.isLoggedIn(this)) {
					facebookService.getLanghamFeedList();
				}
				else {
					facebookService.login(this);
				}
			}
			
			if(weiboService.isUserLoggedIn()) {
				weiboService.setSNSServiceCallback(this);
				if(weiboService.isLoggedIn(this)) {
					weiboService.getLanghamFeedList();
				}
				else {
					weiboService.login(this);
				}
			}
		}
	}
	
	private void copyTempListToDisplayList() {
		// Posted to the handler so the adapter's list is changed and notified on the handler's
		// thread, after any work already queued there.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if(tempFeedList == null || displayFeedList == null || listView == null) {
					return;
				}
				// The first visible row is saved before the list changes. The completion runnable
				// in getLanghamFeedListResult restores it, so a refresh does not jump the user
				// back to the top.
				listViewLastIndex = listView.getFirstVisiblePosition();
				
				displayFeedList.clear();
				// Example: with 3 staged posts the display list holds 4 entries, and the posts sit
				// at positions 1 to 3.
				displayFeedList.add(new SocialMediaSpace());
				
				for(int i=0; i<tempFeedList.size(); i++) {
					displayFeedList.add(tempFeedList.get(i));
				}
				feedPostAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void logginStatus(final int snsCode, boolean isSuccessLogin, Object errorObject) {
		LogController.log("Langham Place logginStatus " + snsCode + " " + isSuccessLogin);
		checkToShowLoginDialog();
		if(isSuccessLogin) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					switch(snsCode) {
					case Constants.FACEBOOK_CODE:
						listView.setVisibility(View.VISIBLE);
						facebookService.setSNSServiceCallback(NewInfomationActivity.this);
						facebookService.getLanghamFeedList();
						break;
					case Constants.WEIBO_CODE:
						listView.setVisibility(View.VISIBLE);
						weiboService.setSNSServiceCallback(NewInfomationActivity.this);
						weiboService.getLanghamFeedList();
						break;
					}
				}
			}, 200);
		}
		else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listView.onRefreshComplete();
					contentDownloading = false;
				}
			});
		}
	}

	@Override
	public void loggoutStatus(int snsCode, boolean isSuccessLogout, Object errorObject) {}

	@Override
	public void postStatus(int snsCode, boolean isSuccessPost) {}

	@Override
	public synchronized void getLanghamFeedListResult(final boolean isSuccess, Object feedList, Object errorObject) {
		
		LogController.log("getLanghamFeedListResult >> " + isSuccess);
		
		if(isSuccess) {
			// A feedList that is not an ArrayList adds nothing, but the staging list is still
			// sorted and copied to the display.
			if(feedList instanceof ArrayList<?>) {
				LogController.log("getLanghamFeedListResult feedList instanceof ArrayList");
				List<Object> dataList = (ArrayList<Object>)feedList;
				
				// Remove no content message data from listview
				LogController.log("getLanghamFeedListResult origenal dataList " + dataList.size());
				// Removals are collected first and applied in a second pass, because removing from
				// dataList inside its own for-each loop would throw
				// ConcurrentModificationException. dataList is the caller's list and is changed in
				// place.
				List<Object> removeList = new ArrayList<Object>();
				for(Object feedObject : dataList) {
					String feedMessage = null;
					String feedPhoto = null;
					if(feedObject instanceof FacebookFeedResponse.FacebookData) {
						FacebookFeedResponse.FacebookData facebookData = (FacebookFeedResponse.FacebookData) feedObject;
						if(facebookData != null) {
							feedMessage = facebookData.message;
							feedPhoto = facebookData.picture;
						}
					} else if(feedObject instanceof WeiboFeedResponse.WeiboData) {
						WeiboFeedResponse.WeiboData weiboData = (WeiboFeedResponse.WeiboData) feedObject;
						if(weiboData != null) {
							feedMessage = weiboData.text;
							feedPhoto = weiboData.originalPic;
							// A repost with no picture of its own borrows the picture of the
							// retweeted post.
							if(StringUtil.isStringEmpty(feedPhoto) && weiboData.retweetedStatus != null) {
								feedPhoto = weiboData.retweetedStatus.originalPic;
							}
						}
					}
					
					// A post is kept if it has either text or a picture. Objects of any other type
					// leave both values null and are always removed.
					if(StringUtil.isStringEmpty(feedMessage) && StringUtil.isStringEmpty(feedPhoto)) {
						removeList.add(feedObject);
					}
				}
				
				if (removeList.size() > 0) {
					for(Object removeObject : removeList) {
						dataList.remove(removeObject);
					}
				}
				
				LogController.log("getLanghamFeedListResult after remove dataList " + dataList.size());
				
				// Continue add the data to temp feed list
				for(Object object : dataList) {
					tempFeedList.add(object);
				}
				// End copy data to temp feed list
				
			}
			
			// Sorting tempFeedList
			DataUtil.snsFeedSorting(tempFeedList);
			
			copyTempListToDisplayList();
			
		}
		else {
			LogController.log("getLanghamFeedListResult >> " + errorObject.toString());
		}
		
		// Runs after success and after failure. Only success records the current time as the last
		// update and clears the header label. Both cases close the header, free the flag and
		// restore the saved scroll row.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if(isSuccess) {
					Date updateDate = new Date();
					SharedPreferences prefs = getSharedPreferences("shared_preference_application_key", 0);
					prefs.edit().putLong("shared_preference_feed_update_last_update_key", updateDate.getTime()).commit();
					listView.setLastUpdated(null);
				}
				listView.onRefreshComplete();
				contentDownloading = false;
				if(listViewLastIndex >= 1) {
					listView.setSelection(listViewLastIndex);
				}
			}
		});
	}

	@Override
	public void shareIconOnClick(int returnCode) {
		switch(returnCode) {
		case Constants.FACEBOOK_CODE:
			GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("1.1.1", null);
			facebookService.setSNSServiceCallback(this);
			facebookService.login(this);
			break;
		case Constants.WEIBO_CODE:
			GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("1.1.2", null);
			weiboService.setSNSServiceCallback(this);
			weiboService.login(this);
			break;
		}
	}

	@Override
	public void goToPageButtonClicked(int position) {
		// position indexes displayFeedList, including the placeholder at 0. The placeholder
		// matches neither feed type, so it is ignored.
		Object feedObject = displayFeedList.get(position);
		
		if(feedObject != null) {
			if(feedObject instanceof FacebookFeedResponse.FacebookData) {	
				facebookService.openViewToLikePage(this, feedObject);
			}
			else if(feedObject instanceof WeiboFeedResponse.WeiboData) {
				weiboService.openViewToLikePage(this, feedObject);
			}
		}
	}

	@Override
	public void likePageButtonClicked(int position) {
		Object feedObject = displayFeedList.get(position);
		if (feedObject != null) {
			if(feedObject instanceof FacebookFeedResponse.FacebookData) {
				FacebookFeedResponse.FacebookData facebookData = (FacebookFeedResponse.FacebookData) feedObject;
				// A Facebook post is only liked if isMeLiked is false; a Weibo post is always
				// sent. likePageStatus dismisses the dialog.
				if(!facebookData.isMeLiked) {
					progressDialog = new LanghamProgressDialog(this);
					progressDialog.setMessage(resources.getString(R.string.loading));
					progressDialog.show();
					facebookService.setSNSServiceCallback(this);
					facebookService.likeFeed(feedObject);
				}
			} else if(feedObject instanceof WeiboFeedResponse.WeiboData) {
				progressDialog = new LanghamProgressDialog(this);
				progressDialog.setMessage(resources.getString(R.string.loading));
				progressDialog.show();
				weiboService.setSNSServiceCallback(this);
				weiboService.likeFeed(feedObject);
			}
		}
	}

	@Override
	public void likePageStatus(int snsCode, boolean isSuccessPost) {
		LogController.log("likePageStatus: " + snsCode + " " + isSuccessPost);
		
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
		
		// Both stay empty for an snsCode that matches neither service, so the alert then has no
		// title or message.
		String title = "";
		String message = "";
		String positiveBtnLabel = resources.getString(R.string.ok);
		
		if(snsCode == Constants.FACEBOOK_CODE) {
			title = resources.getString(R.string.facebook);
			if (isSuccessPost) {
				message = resources.getString(R.string.feed_facebook_like_success_message);
			} else {
				message = resources.getString(R.string.feed_facebook_like_fail_message);
			}
		}
		else if(snsCode == Constants.WEIBO_CODE) {
			title = resources.getString(R.string.weibo);
			if(isSuccessPost) {
				message = resources.getString(R.string.feed_weibo_like_success_message);
			} else {
				message = resources.getString(R.string.feed_weibo_like_fail_message);
			}
		}
		GeneralServiceFactory.getAlertDialogService().makeNativeDialog(this, title, message, positiveBtnLabel, null, null, null, true, false);
		
		// Refreshes 300 ms after a successful like. If a refresh is already running, the
		// contentDownloading guard skips this one.
		if(isSuccessPost) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					downloadLanghamFeeds();
				}
			}, 300);
		}
	}
}
