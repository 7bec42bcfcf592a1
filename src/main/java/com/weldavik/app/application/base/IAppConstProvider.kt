/*
 * Declares shared constants that implementations supply: event keys, biometric storage names, a
 * store link, activity request codes, notification channel IDs and string request keys used to
 * pass results between screens and dialogs.
 */
package com.weldavik.app.application.base

interface IAppConstProvider {

    // event key
    val EVENT_KEY_REFRESH: String
    val EVENT_KEY_SERVER_MAINTENANCE: String
    val EVENT_KEY_GENERIC_ERROR: String
    val EVENT_KEY_RESET_SESSION: String
    val EVENT_KEY_NOTIFY_SESSION: String
    val EVENT_KEY_FORCE_LOGOUT: String

    // biometric
    val BIOMETRIC_SECRET_KEY: String
    val BIOMETRIC_TOKEN: String

    // link
    val URL_PLAY_STORE_WECHAT: String

    // request code
    val REQUEST_CODE_ACTIVITY_REFRESH: Int
    /**
     * A returned result is matched to its request by these integers, so two codes with the same
     * value could not be told apart.
     */
    val REQUEST_CODE_OPEN_PHOTO_GALLERY: Int
    val REQUEST_CODE_SHOP_LIST: Int
    val REQUEST_CODE_DIGITAL_RECEIPT_SCANNED: Int

    // notification channel
    val KEY_NOTIFICATION_ONE_SIGNAL_CHANNEL_ID: String
    val KEY_NOTIFICATION_EMARSYS_CHANNEL_ID: String

    // request key
    val REQUEST_KEY_BOTTOM_PICKER: String
    val REQUEST_KEY_BOTTOM_CALENDAR: String
    val REQUEST_KEY_PROMPT_DIALOG: String
    val REQUEST_KEY_POP_UP_ADS_DIALOG: String
    val REQUEST_KEY_QR_CODE_DIALOG: String
    val REQUEST_KEY_NAVIGATION_CALLBACK: String
    val REQUEST_KEY_SKIP_PARKING_PAYMENT_DIALOG: String
}
