/*
 * Gives the QR code dialog its two coupon-use actions. Both delegate to
 * NavigationGraphRedemptionDetailDirections, so they resolve to the same graph-level actions as
 * every other caller of that class.
 */
package com.weldavik.app.view.rewards.redemption.view

import androidx.navigation.NavDirections
import com.weldavik.app.NavigationGraphRedemptionDetailDirections

class RedemptionQrCodeDialogDirections private constructor() {
    companion object {
        fun actionUseCoupon(): NavDirections =
                NavigationGraphRedemptionDetailDirections.actionUseCoupon()

        fun actionUseUniqueCodeCoupon(): NavDirections =
                NavigationGraphRedemptionDetailDirections.actionUseUniqueCodeCoupon()
    }
}
