/*
 * Loads reward coupons for one status into the search view model, filling each parking coupon's
 * quantity from the gift list. Gifts are fetched only for AVAILABLE, and rewards is set once with
 * the merged list.
 */
package app.viewmodel

import app.lifecycle.observer.SingleUseValue
import app.model.status.CouponStatus

class GiftCouponLoader(
    private val viewModel: SearchViewModel,
    private val availability: CouponStatus
) {

    suspend fun load() {
        viewModel.loading.setValue(SingleUseValue(true))
        val gifts = if (availability == CouponStatus.AVAILABLE) {
            viewModel.giftRepository.fetchGifts().data ?: listOf()
        } else listOf()
        val couponList = viewModel.couponRepository.search(availability)
        viewModel.loading.setValue(SingleUseValue(false))

        // Sums quantities per giftId across every gift's parking coupons, counting a null quantity
        // as 0, e.g. two entries for gift 7 with 2 and 3 give count[7] = 5.
        val count = gifts.mapNotNull { it.parkingInfo?.coupons }
            .flatten()
            .groupBy { it.giftId }
            .mapValues { map ->
                map.value.sumOf { coupon -> coupon.couponQuantity ?: 0 }
            }
        viewModel.rewards.setValue(
            couponList.data?.map {
                if (it.isParkingCoupon == true) {
                    // A giftId with no entry yields null, which every parking coupon gets when the
                    // status is not AVAILABLE.
                    it.copy(couponQuantity = count[it.giftId])
                } else it
            } ?: listOf()
        )
    }
}
