/*
 * Refreshes a redeemed reward's status and turns it into quantity, action and redeem flags on the
 * view model. It raises refreshing when there is no giftId and then stops at once; otherwise it
 * raises qrLoading. It then fetches the status using initialReward.status and loads parked cars
 * first if the result is a parking coupon. Both loading flags are cleared before the result is
 * handled. On success it stores the reward and publishes the action and canRedeem; on error it
 * reports notFound for a missing redemption, else redeemError.
 */
package app.rewards.viewmodel

import app.model.auth.AuthError
import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import app.model.status.CouponStatus

/*
* Get status info of a redeemed reward
* */
class RewardStatusRefresher(private val viewModel: RedemptionDetailViewModel, private val isParking: Boolean) {

    suspend fun run() {
        if (viewModel.reward.getValue()?.giftId == null)
            viewModel.refreshing.setValue(SingleUseValue(true))
        else
            viewModel.qrLoading.l(SingleUseValue(true))
        // Without a giftId only refreshing was raised, so only it is cleared.
        val giftId = viewModel.reward.getValue()?.giftId ?: run {
            viewModel.refreshing.setValue(SingleUseValue(false))
            return
        }
        // initialReward.status must be non-null or this throws.
        val res = viewModel.redemptionRepository.getRewardStatus(
            giftId,
            viewModel.initialReward.status!!
        )
        if (res.value?.isParkingCoupon == true) {
            viewModel.parkingCars.l(viewModel.parkingRepository.fetchCars().value.orEmpty())
        }

        viewModel.refreshing.setValue(SingleUseValue(false))
        viewModel.qrLoading.l(SingleUseValue(false))
        when (res.status) {
            ResultStatus.SUCCESS -> {
                res.value!!.let {
                    // Parking coupons take their count from carParkCouponQuantity, other rewards
                    // keep couponQuantity.
                    val rewardData = it.copy(
                        status = it.status,
                        couponQuantity =
                        if (it.isParkingCoupon == true) it.carParkCouponQuantity else {
                            it.couponQuantity
                        }
                    )
                    viewModel.reward.setValue(rewardData)
                    val action = when (rewardData.status) {
                        CouponStatus.AVAILABLE -> {
                            viewModel.maxQuantity.l(rewardData.couponQuantity ?: 0)
                            // Quantity restarts at 1 on each refresh, even when the coupon count
                            // is 0.
                            viewModel.quantity.l(1)
                            // Example: a count of 0 gives NONE, and a count of 3 with no unique
                            // codes gives REDEEM_QUANTITY. A count of 1, or any positive count
                            // with unique codes, gives AVAILABLE.
                            when {
                                (rewardData.couponQuantity ?: 0) <= 0 -> {
                                    RedeemAction.NONE
                                }
                                (rewardData.couponQuantity ?: 0) > 1 && rewardData.uniqueRedemptionCode == null -> {
                                    RedeemAction.REDEEM_QUANTITY
                                }
                                else -> {
                                    RedeemAction.AVAILABLE
                                }
                            }
                        }
                        else -> {
                            RedeemAction.NONE
                        }
                    }
                    // True only for a parking coupon when some car has a drive-in time and no
                    // checkout. It picks which rule sets the published flag.
                    val canRedeem =
                        rewardData.isParkingCoupon == true && (viewModel.parkingCars.d()?.any { car ->
                            car.parkingInfo?.driveInTime != null && car.parkingInfo?.checkoutTime == null
                        } == true)
                    // For a parked car, a redeemable action is enough when isParking is false;
                    // otherwise it also needs applyToCarEnabled. In all other cases a redeemable
                    // action also needs showQrCode.
                    viewModel.canRedeem.l(if (canRedeem) {
                        val isRedeemable = action == RedeemAction.AVAILABLE || action == RedeemAction.REDEEM_QUANTITY
                        isRedeemable && (isParking.not() || rewardData.applyToCarEnabled) || (isRedeemable && isParking.not())
                    } else {
                        (action == RedeemAction.AVAILABLE || action == RedeemAction.REDEEM_QUANTITY) && (rewardData.showQrCode)
                    })
                    viewModel.statusAction.l(action)
                }
            }
            ResultStatus.ERROR -> {
                res.error.takeIf { it?.error?.key == AuthError.REDEMPTION_NOT_FOUND.value }?.let {
                    viewModel.notFound.l(SingleUseValue(Unit))
                } ?: kotlin.run { viewModel.redeemError.l(SingleUseValue(res.error)) }
            }
            else -> {}
        }
    }
}
