/*
 * Sends the touchless parking, auto payment and auto coupon settings for the selected car with
 * loading shown, then handles the result and fires paymentEvent.
 */
package app.viewmodel

import app.lifecycle.observer.SingleUseValue
import app.parking.Car
import app.parking.UpdateCarSettingsParams

private suspend fun ParkingViewModel.fetchCarFilter(
    touchlessParking: Boolean,
    autoPayment: Boolean,
    autoCoupon: Boolean
) {
    // A null or non-Car value in totals throws here, before loadingState is set to true.
    val car = totals.value as Car?
        ?: throw Exception("selectedCar should not be empty when calling this API.")

    loadingState.value = SingleUseValue(true)
    val params = UpdateCarSettingsParams(touchlessParking, autoPayment, autoCoupon)
    val result = parkingRepository.updateCarSettings(car.carId, params)

    loadingState.value = SingleUseValue(false)
    handleMonthlyParkerResult(result)
    paymentEvent.setValue(Unit)
}
