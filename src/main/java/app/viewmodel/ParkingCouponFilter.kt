/*
 * Loads coupons for one status and keeps only parking coupons whose car park quantity is null or
 * non-zero: null and 4 stay, 0 is dropped.
 */
package app.viewmodel

import app.lifecycle.observer.SingleUseValue
import app.model.status.CouponStatus

class ParkingCouponFilter(
    private val viewModel: SearchViewModel,
    private val filter: CouponStatus
) {

    suspend fun apply() {
        viewModel.loading.setValue(SingleUseValue(true))
        val couponList = viewModel.couponRepository.search(filter)
        viewModel.loading.setValue(SingleUseValue(false))
        // With no data in the response, rewards is set to null rather than an empty list.
        viewModel.rewards.setValue(
            couponList.data?.filter {
                it.isParkingCoupon == true && (it.carParkCouponQuantity == null || it.carParkCouponQuantity != 0)
            }?.map {
                it.copy(carParkCouponQuantity = it.carParkCouponQuantity)
            }
        )
    }
}
