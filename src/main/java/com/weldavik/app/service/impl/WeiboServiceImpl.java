// Weibo service of the app. The Weibo SDK it would call is not served and a sign-in service is
// not rebuilt, so this class stands in for it: login and logout switch the session kept in
// WeiboSessionStore, and the mall page's wall is kept in memory for this process (post adds the
// shared text, the feed reads it in the Weibo API's JSON form, like counts an attitude).
// The share texts are those of the e-mail service.
package com.weldavik.app.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.google.gson.Gson;
import com.weldavik.app.Constants;
import com.weldavik.app.pojo.SNSShareDetail;
import com.weldavik.app.pojo.WeiboFeedResponse;
import com.weldavik.app.service.sns.SNSServiceCallback;
import com.weldavik.app.service.sns.weibo.WeiboSessionStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WeiboServiceImpl extends EmailServiceImpl {

	/**
	 * Static, so every instance shares one wall, and every read or write locks on the array
	 * itself. Ids and attitude counts are stored as strings.
	 */
	private static final JSONArray pageStatuses = new JSONArray();

	public WeiboServiceImpl(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void setSNSServiceCallback(SNSServiceCallback callback) {
		this.snsServiceCallback = callback;
	}

	@Override
	public boolean isLoggedIn(Context context) {
		return WeiboSessionStore.isUserLoggedOnWeibo();
	}

	@Override
	public boolean isUserLoggedIn() {
		return WeiboSessionStore.isUserLoggedOnWeibo();
	}

	@Override
	public void login(Context context) {
		// The flag is saved before the callback is posted, so a callback that asks isUserLoggedIn
		// already sees true. The null check runs only when the handler runs the Runnable.
		WeiboSessionStore.saveUserLoggedToWeibo(true);
		getHandler().post(new Runnable() {
			@Override
			public void run() {
				if (snsServiceCallback != null) {
					snsServiceCallback.logginStatus(Constants.WEIBO_CODE, true, null);
				}
			}
		});
	}

	@Override
	public void logout(Context context, Handler handler) {
		// The callback goes through the caller's handler, not getHandler(), so handler must not be
		// null.
		WeiboSessionStore.saveUserLoggedToWeibo(false);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (snsServiceCallback != null) {
					snsServiceCallback.loggoutStatus(Constants.WEIBO_CODE, true, null);
				}
			}
		});
	}

	@Override
	public void post(Context context, SNSShareDetail detail) {
		// When logged out or given no detail, the wall is left untouched and false is reported.
		boolean posted = isUserLoggedIn() && detail != null;
		if (posted) {
			try {
				synchronized (pageStatuses) {
					// The id is length + 1, taken inside the lock, so the first post gets "1" and
					// the third "3". created_at uses the English day, month, zone and year pattern
					// of the Weibo API.
					pageStatuses.put(new JSONObject().put("id", String.valueOf(pageStatuses.length() + 1))
							.put("text", detail.getTitle() + " " + detail.getDescription())
							.put("original_pic", detail.getPictureLink()).put("attitudes_count", "0")
							.put("created_at", new SimpleDateFormat("EEE MMM dd HH:mm:ss ZZZZZ yyyy", Locale.ENGLISH).format(new Date())));
				}
			} catch (Exception e) {
				// Any JSON failure reports the post as not made.
				posted = false;
			}
		}
		if (snsServiceCallback != null) {
			snsServiceCallback.postStatus(Constants.WEIBO_CODE, posted);
		}
	}

	@Override
	public void getLanghamFeedList() {
		boolean isSuccess = isUserLoggedIn();
		ArrayList<Object> feedList = new ArrayList<Object>();
		if (isSuccess) {
			String feed;
			synchronized (pageStatuses) {
				// The array is serialized under the lock and wrapped under "statuses" so that Gson
				// can map it onto WeiboFeedResponse.
				feed = "{\"statuses\":" + pageStatuses + "}";
			}
			WeiboFeedResponse response = new Gson().fromJson(feed, WeiboFeedResponse.class);
			// Walks backwards so the newest post comes first: posts 1, 2, 3 are returned as 3, 2,
			// 1.
			for (int i = response.data.size() - 1; i >= 0; i--) {
				feedList.add(response.data.get(i));
			}
		}
		if (snsServiceCallback != null) {
			// A logged-out caller gets false with null, not an empty list.
			snsServiceCallback.getLanghamFeedListResult(isSuccess, isSuccess ? feedList : null, this);
		}
	}

	@Override
	public void likeFeed(Object feedObject) {
		boolean liked = false;
		// Only items of the feed's own type can be liked, and they are matched to wall entries by
		// their id string.
		if (isUserLoggedIn() && feedObject instanceof WeiboFeedResponse.WeiboData) {
			String id = ((WeiboFeedResponse.WeiboData) feedObject).id;
			try {
				synchronized (pageStatuses) {
					for (int i = 0; i < pageStatuses.length(); i++) {
						JSONObject status = pageStatuses.getJSONObject(i);
						if (status.getString("id").equals(id)) {
							// The count stays a string, so "4" becomes "5". The loop goes on past
							// a match.
							status.put("attitudes_count", String.valueOf(Integer.parseInt(status.getString("attitudes_count")) + 1));
							liked = true;
						}
					}
				}
			} catch (Exception e) {
				// A missing id or a count that is not a number makes the like report false.
				liked = false;
			}
		}
		if (snsServiceCallback != null) {
			snsServiceCallback.likePageStatus(Constants.WEIBO_CODE, liked);
		}
	}

	@Override
	public void openViewToLikePage(Activity activity, Object feedObject) {
		// A null item opens nothing. Any other item opens the same fans page link with
		// ACTION_VIEW.
		if (feedObject != null) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.LANGHAM_WEIBO_FANS_PAGE_LINK)));
		}
	}

}
