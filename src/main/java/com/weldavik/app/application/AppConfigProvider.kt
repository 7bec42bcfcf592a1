/*
 * Supplies fixed limits and durations behind IAppConfigProvider as constant values, with no state
 * and no dependencies.
 */
package com.weldavik.app.application

import com.weldavik.app.application.base.IAppConfigProvider

class AppConfigProvider : IAppConfigProvider {

    /*************** Misc ***************/
    override val OPT_ATTEMPT_DURATION: Long = 2 * 60 * 1000
    override val MAX_UPLOAD_RECEIPT_COUNT: Int = 1
    override val MAX_COMBINE_RECEIPT_COUNT: Int = 5
    override val DIGITAL_RECEIPT_IMAGE_RESIZE_RESOLUTION: Int = 1080
    override val MAX_MY_CAR_COUNT: Int = 5
    override val MAX_PARKING_COUPON_APPLY_LIMIT: Int = 3
    override val MY_CAR_CHECKOUT_REFRESH_DURATION: Long = 60 * 1000

}
