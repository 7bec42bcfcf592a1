/*
 * Reads and writes the Facebook session in one private preferences file. The login flag goes
 * through AndroidProjectApplication.application and the profile fields through the caller's
 * context. Writes use commit, so they finish before returning and report success.
 */
package com.weldavik.app.service.sns.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldavik.app.AndroidProjectApplication;

/**
 * Keeps the Facebook login flag and the user's name, id and e-mail in private SharedPreferences;
 * the application must already be set.
 */
public class FacebookSessionStore {

	private static final String FACEBOOK_SESSION_KEY = "facebook-session";
	private static final String FACEBOOK_LOGIN_STATUS = "facebook-login-status";
	private static final String FACEBOOK_NAME = "facebook-name";
	private static final String FACEBOOK_ID = "facebook-id";
	private static final String FACEBOOK_EMAIL = "facebook-email";

	public static boolean saveUserLoggedToFacebook(boolean flag) {
		return preferences(AndroidProjectApplication.application).edit().putBoolean(FACEBOOK_LOGIN_STATUS, flag).commit();
	}

	public static boolean isUserLoggedOnFacebook() {
		return preferences(AndroidProjectApplication.application).getBoolean(FACEBOOK_LOGIN_STATUS, false);
	}

	/**
	 * Name, id and e-mail are written in a single commit, so they are stored together or not at
	 * all.
	 */
	public static boolean saveFacebookInfo(String name, String id, String email, Context context) {
		return preferences(context).edit().putString(FACEBOOK_NAME, name).putString(FACEBOOK_ID, id)
				.putString(FACEBOOK_EMAIL, email).commit();
	}

	public static String restoreFacebookId(Context context) {
		// Returns null until saveFacebookInfo has stored an id.
		return preferences(context).getString(FACEBOOK_ID, null);
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(FACEBOOK_SESSION_KEY, Context.MODE_PRIVATE);
	}

}
