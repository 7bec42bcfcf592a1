/*
 * Starts an in-app payment checkout for the selected car. It asks the repository for payment
 * orders and keeps the response as pending payment info. It then hands the matching order to the
 * Alipay or WeChat service. Loading is shown during the request. An error refreshes the price and
 * posts the failure.
 */
package com.weldavik.app.viewModel

import android.app.Activity
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.PaymentType

internal suspend inline fun runAttemptCheckoutWithDirectPay(theVm: SharedParkingViewModel, paymentType: PaymentType, activity: Activity) {
    val vm = theVm
    // Cleared first so that an order from an earlier attempt is not left behind when this attempt
    // fails or returns early.
    vm.pendingPaymentInfo = null
    vm.isLoading.setValue(Event(true))
    val car = vm.selectedCar.value ?: return vm.isLoading.setValue(Event(false))

    val response = vm.parkingRepository.attemptCheckoutCarWithInAppPayment(car.id,
        if (paymentType == PaymentType.WECHAT_PAY) PaymentType.WECHAT_PAY else paymentType)

    vm.isLoading.setValue(Event(false))

    when (response.status) {
        ApiStatus.SUCCESS -> {
            vm.pendingPaymentInfo = response.data
            when(paymentType) {
                PaymentType.ALIPAY, PaymentType.ALIPAY_HK -> {
                    // Alipay and Alipay HK share one Alipay order, and paying it needs the
                    // activity. WeChat uses only its own order.
                    vm.alipayService.pay(activity, response.data?.alipayOrder!!)
                }
                PaymentType.WECHAT_PAY -> {
                    vm.weChatService.pay(response.data?.wechatOrder!!)
                }
                // Other payment types end here without resetting the loading state
                else -> return
            }
        }
        ApiStatus.ERROR -> {
            vm.getParkingPrice()
            vm.parkingActionFail.postValue(Event(response.error))
        }
        else -> {}
    }
    vm.isLoading.setValue(Event(false))

}
