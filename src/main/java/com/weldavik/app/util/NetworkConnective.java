/*
 * Reports whether Wi-Fi or mobile data is connected, checking Wi-Fi first and then mobile. The
 * manager and both NetworkInfo snapshots sit in static fields that every call overwrites, so they
 * describe only the latest check.
 */
package com.weldavik.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnective {
	private static ConnectivityManager connectManager;
	private static NetworkInfo mobile;
	private static NetworkInfo wifi;


	public static boolean checkNetwork(Context context)
	{

		connectManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		mobile = connectManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		wifi = connectManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		boolean flag = false;

		// Both isConnectedOrConnecting and isConnected must hold, so a network that is still
		// connecting counts as offline.
		if (!(wifi != null && wifi.isConnectedOrConnecting() && wifi.isConnected())) {

			if (!(mobile != null && mobile.isConnectedOrConnecting()
					&& mobile.isConnected())) {
				flag = false;
			} else {
				flag = true;
			}

		} else {
			flag = true;
		}


		return flag;
	}


}
