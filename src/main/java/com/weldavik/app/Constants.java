/*
 * Gathers the app-wide fixed values in one static holder: log tag and debug switches, database
 * file names and setting keys, storage folder paths, SharedPreferences keys, social page ids and
 * links, intent extras, server status codes and HTTP timeouts. Other classes read these fields
 * directly, so a changed value changes every comparison made against it. Only one field,
 * isPushAlertDialogDisplaying, is mutable, and it acts as process-wide shared state.
 */
package com.weldavik.app;

/**
 * Every member is static, so callers read values as Constants.NAME without creating an instance.
 */
public class Constants {

	public static final String LOG_TAG = "WeldaVikAndroid";
	
	public enum MallGuideCategory{
		/**
		 * ALL comes first, so its ordinal is 0 and the eight concrete categories take ordinals 1
		 * to 8; reordering these names changes ordinal() and values() order for every caller.
		 */
		ALL,COSMETOLOGY, ENTERTAINMENT, SPECIALTIES_DINING, STONE, FASHION, DINING, GIFT, JEWELRY;
	}
	
	// debug mode
	
	public static final boolean isDebug = false;
	
	/**
	 * Like isDebug above, this is a compile-time constant, so its value is copied into each class
	 * that reads it and those classes must be rebuilt when it changes.
	 */
	public static final boolean isProductionLogEnable = true;
	
	// database
	
	public static final String DATABASE_FILE_NAME = "langham_db.sqlite";
	public static final String DEFAULT_DATABASE_FILE_NAME = "default_langham_db.sqlite";
	
	/**
	 * Setting-type keys are matched as exact strings, so case counts: cashVoucherTnC and
	 * cashvouchertnc are different keys.
	 */
	public static final String DATABASE_SETTING_TYPE_CASH_VOUCHER_T_AND_C = "cashVoucherTnC"; 
	public static final String DATABASE_SETTING_TYPE_PARKING_T_AND_C = "parkingTnC"; 
	
	public static final String DATABASE_SETTING_TYPE_LIVE_STAGE_TIME = "liveStageTime"; 
	/**
	 * The day values are strings, not ints, so they must be compared with equals rather than ==.
	 */
	public static final String DATABASE_SETTING_TYPE_LIVE_STAGE_THU = "4"; 
	public static final String DATABASE_SETTING_TYPE_LIVE_STAGE_FRI = "5"; 
	public static final String DATABASE_SETTING_TYPE_LIVE_STAGE_SAT = "6"; 
	
	// GCM service
	
	public static final String GCM_PROJECT_ID = "YOUR_GCM_PROJECT_ID";
	
	public static final String GCM_MESSAGE_RECEIVE_KEY = "message";
	
	// redeem from activate to
	
	public static final String REDEEM_AETER_NO_LUCKY_DRAW = "0";
	/**
	 * These three values are distinct strings; any other value matches none of the redeem cases.
	 */
	public static final String REDEEM_AETER_GO_TO_LUCKY_DRAW_NOW = "8";
	public static final String REDEEM_AETER_GO_TO_LUCKY_DRAW_DETAIL = "9";
	
	// share SNS
	
	 public static final int FACEBOOK_CODE = 1;
	 /**
	  * These are compile-time int constants, so they can serve as case labels in a switch over the
	  * share target.
	  */
	 public static final int WEIBO_CODE = 2;
	 public static final int EMAIL_CODE = 3;
	
	// directory
	 
	public static final String SENSTATION_CODE_TYPE_TV_BOX = "TV Kiosk";
	
	// file structure
	
	public static final String SAVE_PATH = "/data/data/com.weldavik.app/files/";
	
	/**
	 * Every folder ends with '/', so a file name can be appended directly, e.g.
	 * FANS_PAGE_IMAGE_FOLDER is "/data/data/com.weldavik.app/files/images/fans_page/".
	 */
	public static final String DATABASE_FOLDER = SAVE_PATH + "database/";
	public static final String IMAGE_FOLDER = SAVE_PATH + "images/";
	public static final String FANS_PAGE_IMAGE_FOLDER = IMAGE_FOLDER + "fans_page/";
	public static final String PROMOTION_PAGE_IMAGE_FOLDER = IMAGE_FOLDER + "promotion_page/";
	public static final String DIRECTORY_PAGE_IMAGE_FOLDER = IMAGE_FOLDER + "directory_page/";
	public static final String ICOUPON_PAGE_IMAGE_FOLDER = IMAGE_FOLDER + "icoupon_page/";
	public static final String LUCKY_DRAW_PAGE_IMAGE_FOLDER = IMAGE_FOLDER + "lucky_draw_page/";
	public static final String MORE_PAGE_IMAGE_FOLDER = IMAGE_FOLDER + "image_more_page/";
	public static final String SNS_SHARE_IMAGE_FOLDER = IMAGE_FOLDER + "sns_share/";
	
	/**
	 * Folders are listed parent before child, so creating them one by one in array order never
	 * meets a missing parent.
	 */
	public static final String[] FILE_STRUCTURE_ARRAY = {SAVE_PATH, DATABASE_FOLDER, IMAGE_FOLDER, FANS_PAGE_IMAGE_FOLDER, PROMOTION_PAGE_IMAGE_FOLDER, DIRECTORY_PAGE_IMAGE_FOLDER, ICOUPON_PAGE_IMAGE_FOLDER, LUCKY_DRAW_PAGE_IMAGE_FOLDER, MORE_PAGE_IMAGE_FOLDER, SNS_SHARE_IMAGE_FOLDER};
	
	// thread pool
	
	public static final int IMAGE_THREAD_POOL_MAX_SIZE = 20;
	
	// SharedPreference key
	
	public static final String SHARED_PREFERENCE_APPLICATION_KEY = "shared_preference_application_key";
	
	/**
	 * Values already saved on a device are stored under these exact key strings, so renaming a key
	 * leaves the old value unreachable.
	 */
	public static final String SHARED_PREFERENCE_UUID_SAVE_KEY = "shared_preference_uuid_save_key";
	
	public static final String SHARED_PREFERENCE_NOTIFICATION_LAST_VIEW_TIME_KEY = "shared_preference_notification_last_view_time_key";
	
	public static final String SHARED_PREFERENCE_NOTIFICATION_REGISTRATION_ID_KEY = "shared_preference_notification_registration_id_key";
	
	public static final String SHARED_PREFERENCE_FEED_UPDATE_LAST_UPDATE_KEY = "shared_preference_feed_update_last_update_key";
	
	public static final String SHARED_PREFERENCE_CURRENT_DB_VERSION_KEY = "shared_preference_current_db_version_key";

	public static final String SHARED_PREFERENCE_CURRENT_DB_ISSUE_KEY = "shared_preference_current_db_issue_key";
	
	public static final String SHARED_PREFERENCE_ICOUPON_LIST_STATUA_MAIN_KEY = "shared_preference_icoupon_list_statua_main_key";

	public static final String SHARED_PREFERENCE_ICOUPON_LIST_STATUA_MAIN_KEY_SIZE = "shared_preference_icoupon_list_statua_main_key_size";
	
	public static final String SHARED_PREFERENCE_ICOUPON_FACEBOOK_REQUIRED_KEY = "shared_preference_icoupon_facebook_required_key";
	
	public static final String SHARED_PREFERENCE_ICOUPON_FACEBOOK_REQUIRED_STORE_KEY = "shared_preference_icoupon_facebook_required_store_key";
	
	public static final String SHARED_PREFERENCE_LANGUAGE_SETTING_KEY = "shared_preference_language_setting_key";
	
	public static final String SHARED_PREFERENCE_USER_CANCEL_SNS_DIALOG_KEY = "shared_preference_user_cancel_sns_dialog_key";
	
	public static final String SHARED_PREFERENCE_AD_POP_UP_FIRST_TIME = "shared_preference_ad_pop_up_dirst_time";
	
	public static final String SHARED_PREFERENCE_MORE_TAB_STATUS_LUCKY_DRAW = "shared_preference_more_tab_status_lucky_draw";
	
	public static final String SHARED_PREFERENCE_MORE_TAB_STATUS_NOTIFICATION = "shared_preference_more_tab_status_notification";

	public static final String SHARED_PREFERENCE_ICOUPON_ACTIVATE_VALUE = "shared_preference_icoupon_activate_value";
	
	public static final String SHARED_PREFERENCE_ICOUPON_ACTIVATED_KEY = "shared_preference_icoupon_activated_key";
	
	
	// facebook
	
	public static final String LANGHAM_FANS_PAGE_FACEBOOK_ID = "100000000000";
	
	public static final String LANGHAM_FACEBOOK_FANS_PAGE_LINK = "https://www.facebook.com/examplemall";
	/**
	 * Built from the id above, so changing LANGHAM_FANS_PAGE_FACEBOOK_ID also changes this link.
	 */
	public static final String LANGHAM_FACEBOOK_FANS_PAGE_NATIVE_APP_LINK = "fb://profile/" + LANGHAM_FANS_PAGE_FACEBOOK_ID;
	
	public static final String LANGHAM_FANS_PAGE_WEIBO_ID = "1000000000";
	
	public static final String LANGHAM_WEIBO_FANS_PAGE_LINK = "http://e.weibo.com/examplemall";
	
	
	// intent
	
	public static final String FROM_PAGE_KEY = "from_page_key";
	
	/**
	 * These are the possible values carried under FROM_PAGE_KEY; a receiving screen has to tell
	 * them apart with equals.
	 */
	public static final String FROM_HOME_PAGE = "from_home_page";
	public static final String FROM_PROMOTION_PAGE_PROMOTION_TAB = "from_promotion_page_promotion_tab";
	
	// GCM push notification dialog checking
	
	public static boolean isPushAlertDialogDisplaying = false;
	
	// highlight
	
	public static final String HIGHLIGHT_TYPE_PROMOTION = "promotion"; 
	public static final String HIGHLIGHT_TYPE_SHOP = "shop"; 
	public static final String HIGHLIGHT_TYPE_SERVICE = "service"; 
	
	// icoupon status
	
	public static final String ICOUPON_STATUS_ACTIVATED = "activate"; 
	/**
	 * The activated status value is the string activate, so code must compare against this
	 * constant rather than a spelled-out word.
	 */
	public static final String ICOUPON_STATUS_USED = "used"; 
	public static final String ICOUPON_STATUS_OUT_OF_STOCK = "outOfStock"; 
	
	// icoupon activate for facebook
	
	public static final String ICOUPON_ACTIVATE_REQUIREMENT_FB = "fb"; 
	
	// general message
	
	public static final String DOWNLOAD_RETURN_NULL_GERERAL_MESSAGE = "download_return_null_gereral_message";
	public static final String PARSER_ERROR_GERERAL_MESSAGE = "parser_error_gereral_message";
	
	// lucky draw
	
	public static final String LUCKY_DRAW_SHOW_THANKS_USE_DIALOG_KEY = "lucky_draw_show_thanks_use_dialog_key";

	// code
	
	public static final String STATUS_CODE_SUCCESS = "0";
	/**
	 * Success is reported as either "0" or "3", so a check for success has to accept both.
	 */
	public static final String STATUS_CODE_SUCCESS_FOR_LUCKY_DRAW = "3";
	public static final String STATUS_CODE_FAIL = "1";
	
	// default status code for local fail
	
	public static final String GERENAL_STATUS_FAIL_LOCAL_FAIL = "-3";
	
	// http request timeout
	
	public static final int HTTP_TIMEOUT = 30000;
	/**
	 * All three timeouts hold the same value but are separate fields, so each can be changed
	 * alone.
	 */
	public static final int HTTP_SOCKET_TIMEOUT = 30000;
	public static final int GENERAL_HTTP_REQUEST_TIMEOUT = 30000;

	// html view
	
	public static final String HTML_MIME_TYPE = "text/html";
	/**
	 * The MIME type and encoding are meant to be passed together when loading HTML text into a
	 * view.
	 */
	public static final String HTML_ENCODING = "UTF-8";
	
}
