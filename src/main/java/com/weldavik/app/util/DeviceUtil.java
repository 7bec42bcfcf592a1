/*
 * Provides a device id that is created once and kept in the app's private preferences, so every
 * later call returns the same value. Also gives the display's pixel width, height and density.
 */
package com.weldavik.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldavik.app.Constants;

import java.util.UUID;

/**
 * The device's id for the server (made once and kept in the preferences) and its screen size.
 */
public class DeviceUtil {

	public static String getDeviceUUID(Context context) {
		SharedPreferences settings = context.getSharedPreferences(Constants.SHARED_PREFERENCE_APPLICATION_KEY, Context.MODE_PRIVATE);
		String uuid = settings.getString(Constants.SHARED_PREFERENCE_UUID_SAVE_KEY, null);
		// A missing or empty stored value gets a new random UUID. commit writes it before the id
		// is returned.
		if (StringUtil.isStringEmpty(uuid)) {
			uuid = UUID.randomUUID().toString();
			settings.edit().putString(Constants.SHARED_PREFERENCE_UUID_SAVE_KEY, uuid).commit();
		}
		return uuid;
	}

	public static int getDeviceWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getDeviceHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static float getDeviceDenstity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

}
