/*
 * Persists one boolean Weibo login flag in a private SharedPreferences file, reached through the
 * application singleton. Both methods use the same file and key. Reading returns false until a
 * value has been saved.
 */
package com.weldavik.app.service.sns.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldavik.app.AndroidProjectApplication;

public class WeiboSessionStore {

	/**
	 * Used as the key inside the file, while WEIBO_LOGIN_STATUS_KEY is used as the preferences
	 * file name.
	 */
	private static final String WEIBO_LOGIN_STATUS = "weibo-login-status";
	private static final String WEIBO_LOGIN_STATUS_KEY = "weibo-login-status-key";
	
	public static boolean saveUserLoggedToWeibo(boolean flag) {
		SharedPreferences.Editor editor = AndroidProjectApplication.application.getSharedPreferences(WEIBO_LOGIN_STATUS_KEY, Context.MODE_PRIVATE).edit();
		editor.putBoolean(WEIBO_LOGIN_STATUS, flag);
		// commit writes synchronously and returns whether the write reached storage.
		return editor.commit();
	}

	public static boolean isUserLoggedOnWeibo() {
		SharedPreferences preferences = AndroidProjectApplication.application.getSharedPreferences(WEIBO_LOGIN_STATUS_KEY, Context.MODE_PRIVATE);
		return preferences.getBoolean(WEIBO_LOGIN_STATUS, false);
	}
	
}
