/*
 * Rechecks the checkout price for the selected car and reports through successEvent whether it
 * still equals the price held in the ReadyToCheckout state.
 */
package app.viewmodel

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import app.parking.Car
import app.parking.ParkingDetail

private suspend fun ParkingViewModel.validatePrice() {
    // load detail to check validity of price amount displayed to user
    val readyToCheckout = parkingStatusState.value!! as? ReadyToCheckout
    // Any other parking status reports false at once, without calling the repository.
    if (readyToCheckout == null) {
        successEvent.value = SingleUseValue(false)
        return
    }

    val car = totals.value as Car?
        ?: throw Exception("selectedCar should not be empty when calling this API.")
    val result = parkingRepository.validatePrice(car.carId)
    // A non-success result posts no event. A null detail gives a null price, which never equals a
    // non-null shown price.
    if (result.status == ResultStatus.SUCCESS) {
        val newPrice = (result.data as ParkingDetail?)?.amount
        val priceNotChanged = newPrice == readyToCheckout.price
        successEvent.value = SingleUseValue(priceNotChanged)
    }
}
