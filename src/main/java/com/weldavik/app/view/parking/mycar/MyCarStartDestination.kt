/*
 * Ties each entry point of the saved-car flow to the NavDirections that open it; LIST holds null
 * instead of directions.
 */
package com.weldavik.app.view.parking.mycar

import androidx.annotation.Keep
import androidx.navigation.NavDirections
import app.navigation.StartDestinationCouponAction

/**
 * Start destinations of the saved-car flow.
 */
@Keep
enum class MyCarStartDestination(val directions: NavDirections?) {
    LIST(null),
    DETAIL(MyCarDetailFragmentDirections.startDestinationDetail()),
    ADD(MyCarListFragmentDirections.startDestinationAdd()),
    COUPONS(StartDestinationCouponAction(-1))
}
