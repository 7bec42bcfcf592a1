/*
 * Holds fixed keys, one store link, request codes and string identifiers behind IAppConstProvider.
 * Every value is set once when the provider is built. Only the OneSignal channel id reads the
 * given Context, from a string resource; the rest are literals. Values within each group differ
 * from one another, so a code or key picks out one request or event.
 */
package com.weldavik.app.application

import android.content.Context
import com.weldavik.app.R
import com.weldavik.app.application.base.IAppConstProvider

class AppConstProvider(context: Context) : IAppConstProvider {
    /*************** Keys ***************/
    override val KEY_NOTIFICATION_EMARSYS_CHANNEL_ID = "com.weldavik.app.push"
    /**
     * Adds the "OS_" prefix to the resource value, so this id follows the string resource but
     * cannot change after construction.
     */
    override val KEY_NOTIFICATION_ONE_SIGNAL_CHANNEL_ID = "OS_${context.getString(R.string.ONE_SIGNAL_CHANNEL_ID)}"

    /**************** Urls ****************/
    override val URL_PLAY_STORE_WECHAT: String = "https://play.google.com/store/apps/details?id=com.tencent.mm"

    /*************** Request codes ***************/
    override val REQUEST_CODE_ACTIVITY_REFRESH: Int = 999
    override val REQUEST_CODE_DIGITAL_RECEIPT_SCANNED: Int = 10001
    override val REQUEST_CODE_OPEN_PHOTO_GALLERY: Int = 20001
    override val REQUEST_CODE_SHOP_LIST: Int = 897

    /**
     * Navigation request keys
     */
    override val REQUEST_KEY_NAVIGATION_CALLBACK: String = "com.weldavik.app.navigation.callback"
    override val REQUEST_KEY_PROMPT_DIALOG: String = "com.weldavik.app.navigation.prompt.dialog"
    override val REQUEST_KEY_BOTTOM_PICKER: String = "com.weldavik.app.navigation.bottom.picker"
    override val REQUEST_KEY_BOTTOM_CALENDAR: String = "com.weldavik.app.navigation.bottom.calendar"
    override val REQUEST_KEY_QR_CODE_DIALOG: String = "com.weldavik.app.navigation.qr.code.dialog"
    override val REQUEST_KEY_POP_UP_ADS_DIALOG: String = "com.weldavik.app.navigation.pop.up.ads"
    override val REQUEST_KEY_SKIP_PARKING_PAYMENT_DIALOG: String = "com.weldavik.app.navigation.skip.parking"

    /**
     * Event Keys
     */
    override val EVENT_KEY_GENERIC_ERROR: String = "com.weldavik.app.event.generic.error"
    override val EVENT_KEY_FORCE_LOGOUT : String = "com.weldavik.app.event.force.logout"
    override val EVENT_KEY_SERVER_MAINTENANCE: String = "com.weldavik.app.event.server.maintenance"
    override val EVENT_KEY_REFRESH: String = "com.weldavik.app.navigation.event.refresh"
    override val EVENT_KEY_RESET_SESSION: String = "com.weldavik.app.event.reset.session"
    override val EVENT_KEY_NOTIFY_SESSION: String = "com.weldavik.app.event.notify.session"

    override val BIOMETRIC_SECRET_KEY: String = "com.weldavik.app.biometric"
    override val BIOMETRIC_TOKEN: String = "com.weldavik.app.token"
}
