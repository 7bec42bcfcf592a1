/*
 * Checks out the selected car, or only refreshes its price when no countdown is given and the car
 * still owes a positive amount. After a real checkout, the car info is refreshed and loading is
 * cleared before the result is handled. Success posts the exit cut-off time formatted as a time.
 * An error refreshes the price and posts the failure.
 */
package com.weldavik.app.viewModel

import com.tormera.api_utils.model.Resource
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.extension.formatToTime
import com.weldavik.app.model.parking.Car
import com.weldavik.app.model.parking.CarCheckoutParams
import com.weldavik.app.model.parking.ParkingDetail
import java.util.Date

internal suspend inline fun runCheckout(theVm: SharedParkingViewModel, countdown: Int?, retryCount: Int?) {
    val vm = theVm
    // A missing selected car throws before the loading flag is set.
    val selectedCar = vm.selectedCar.value as Car?
        ?: throw Exception("selectedCar should not be empty when calling this API.")
    vm.isLoading.postValue(Event(true))
    // without a countdown and with a non-zero price, the checkout api is not called
    if (countdown == null && (selectedCar.parkingInfo?.amount ?: 0.0) > 0.0) {
        // refresh price instead
        vm.getParkingPrice()
    } else {
        val response : Resource<ParkingDetail>
                = vm.parkingRepository.checkoutCar(selectedCar.id, CarCheckoutParams(countdown, retryCount))
        vm.refreshCarInfo()
        vm.isLoading.postValue(Event(false))
        when(response.status) {
            ApiStatus.SUCCESS -> {
                // A null cut-off time falls back to the current time.
                vm._eventCheckoutSuccess.postValue(Event(formatToTime(response.data!!.exitCutOffTime ?: Date())))
            }
            ApiStatus.ERROR -> {
                vm.getParkingPrice()
                vm.parkingActionFail.postValue(Event(response.error))
            }
            else -> {}
        }
    }
}
