package app.nav.args

/** Implemented by the redemption detail's host: the detail's use button hands the next step to it. */
interface RedemptionCallback {
    fun onRedeemClick()
}
