/*
 * Loads available coupons and posts them to refreshTrigger on success, using an empty list for
 * null data; other statuses post nothing.
 */
package app.viewmodel

import api.result.ResultStatus
import app.model.status.CouponStatus

suspend fun ParkingViewModel.fetchList() {
    val result = accountRepository.getCoupons(CouponStatus.AVAILABLE)
    when (result.status) {
        ResultStatus.SUCCESS -> refreshTrigger
                .postValue(result.data ?: emptyList())
        else -> Unit
    }
}
