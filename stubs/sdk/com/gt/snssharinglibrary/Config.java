// Stand-in for the settings class of the in-house SNS sharing library (com.gt.snssharinglibrary),
// which no registry serves: the static settings that the app sets before it calls the library.
package com.gt.snssharinglibrary;

public class Config {

	public enum SHARING_TYPE {
		WEB_DIALOG, NATIVE_DIALOG
	}

	public static SHARING_TYPE facebook30SharingType = SHARING_TYPE.WEB_DIALOG;

	public static boolean SHOW_LOADING_DIALOG = false;

	public static String[] FACEBOOK_PERMISSIONS = new String[0];

	// The page whose feed getFeeds reads.
	public static String FACEBOOK_FEEDER_ID;

}
