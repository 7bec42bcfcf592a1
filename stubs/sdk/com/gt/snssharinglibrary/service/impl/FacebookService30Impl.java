// Stand-in for the Facebook (SDK 3) service of the in-house SNS sharing library
// (com.gt.snssharinglibrary); neither that library nor Facebook SDK 3 is served, and a sign-in
// service is not rebuilt. It keeps, for this process, the sign-in state and the walls of pages:
// login and logout switch the session, post adds the shared text, from the signed-in user, to the wall
// of the page Config.FACEBOOK_FEEDER_ID (and fails with no page), getFeeds answers that wall in the Graph API's JSON form, likeFeed
// counts a like. addPagePost lets a test or the start put a post on a page's wall; pageShows lets the
// backend stand-in check a user's share on the page.
package com.gt.snssharinglibrary.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.gt.snssharinglibrary.Config;
import com.gt.snssharinglibrary.pojo.SNSShareDetail;
import com.gt.snssharinglibrary.service.SNSServiceImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FacebookService30Impl extends SNSServiceImpl {

	private static final String USER_ID = "100000000000001";
	private static final String USER_NAME = "Stand-in User";
	private static boolean logged = false;
	private static final Map<String, List<JSONObject>> walls = new HashMap<String, List<JSONObject>>();
	private static int lastPostId = 0;

	public static synchronized JSONObject addPagePost(String pageId, String fromName, String message, String picture) {
		try {
			JSONObject post = new JSONObject();
			post.put("id", pageId + "_" + (++lastPostId));
			post.put("from", new JSONObject().put("id", pageId).put("name", fromName));
			post.put("message", message);
			post.put("picture", picture);
			post.put("type", "status");
			String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(new Date());
			post.put("created_time", now);
			post.put("updated_time", now);
			post.put("likes", new JSONObject().put("data", new JSONArray()).put("count", 0));
			List<JSONObject> wall = walls.get(pageId);
			if (wall == null) {
				wall = new ArrayList<JSONObject>();
				walls.put(pageId, wall);
			}
			wall.add(0, post);
			return post;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Whether a post of that user on the page's wall shows this text in its message or picture (what a page's owner can check). */
	public static synchronized boolean pageShows(String pageId, String fromId, String text) {
		List<JSONObject> wall = walls.get(pageId);
		if (wall != null && fromId != null) {
			for (JSONObject post : wall) {
				boolean shows = post.optString("message").contains(text) || post.optString("picture").contains(text);
				if (shows && fromId.equals(post.optJSONObject("from").optString("id"))) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean isLogged(Context context) {
		return logged;
	}

	@Override
	public void login(Activity activity, Handler handler, SNS_LOGIN_TYPE loginType) {
		logged = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.logginStatus(0, true, null);
				}
			}
		});
	}

	@Override
	public void logout(Activity activity, Handler handler) {
		logged = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.loggoutStatus(0, true, null);
				}
			}
		});
	}

	@Override
	public void getProfile(Context context) {
		if (callback != null) {
			String profile = null;
			try {
				profile = new JSONObject().put("id", USER_ID).put("name", USER_NAME).toString();
			} catch (Exception e) {
				// not reached
			}
			callback.getProfileStatus(0, logged, logged ? profile : null);
		}
	}

	@Override
	public void post(Context context, SNSShareDetail detail) {
		boolean posted = logged && detail != null && Config.FACEBOOK_FEEDER_ID != null;
		if (posted) {
			JSONObject post = addPagePost(Config.FACEBOOK_FEEDER_ID, USER_NAME, detail.title + " " + detail.description, detail.pictureLink);
			try {
				post.put("from", new JSONObject().put("id", USER_ID).put("name", USER_NAME));
			} catch (Exception e) {
				// not reached
			}
		}
		if (callback != null) {
			callback.postStatus(0, posted, posted ? null : (logged ? "no page to post to" : "not logged in"));
		}
	}

	@Override
	public synchronized void getFeeds() {
		JSONArray data = new JSONArray();
		List<JSONObject> wall = walls.get(Config.FACEBOOK_FEEDER_ID);
		if (wall != null) {
			for (JSONObject post : wall) {
				data.put(post);
			}
		}
		String feed = null;
		try {
			feed = new JSONObject().put("data", data).toString();
		} catch (Exception e) {
			// not reached
		}
		if (callback != null) {
			callback.getFeedsStatus(logged, logged ? feed : null, logged ? null : "not logged in");
		}
	}

	@Override
	public synchronized void likeFeed(String feedId) {
		boolean liked = false;
		try {
			for (List<JSONObject> wall : walls.values()) {
				for (JSONObject post : wall) {
					if (logged && post.getString("id").equals(feedId)) {
						JSONObject likes = post.getJSONObject("likes");
						likes.getJSONArray("data").put(new JSONObject().put("id", USER_ID).put("name", USER_NAME));
						likes.put("count", likes.getInt("count") + 1);
						liked = true;
					}
				}
			}
		} catch (Exception e) {
			liked = false;
		}
		if (callback != null) {
			callback.likeFeedStatus(liked, null, null);
		}
	}

	@Override
	public void openPageByWebView(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

}
