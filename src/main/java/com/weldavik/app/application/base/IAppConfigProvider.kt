/*
 * Declares the app's tunable limits for implementations to supply: timing durations, caps on item
 * counts and a receipt image resize resolution.
 */
package com.weldavik.app.application.base

interface IAppConfigProvider {

    // duration
    val OPT_ATTEMPT_DURATION: Long
    val MY_CAR_CHECKOUT_REFRESH_DURATION: Long

    // range
    val MAX_MY_CAR_COUNT: Int
    val MAX_COMBINE_RECEIPT_COUNT: Int
    val MAX_UPLOAD_RECEIPT_COUNT: Int
    val MAX_PARKING_COUPON_APPLY_LIMIT: Int

    // image
    val DIGITAL_RECEIPT_IMAGE_RESIZE_RESOLUTION: Int
}
