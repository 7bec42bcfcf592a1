/*
 * Reloads the selected car's data for an index with loading shown around the repository call, then
 * passes the result to handleMonthlyParkerResult and fires confirmEvent.
 */
package app.viewmodel

import app.lifecycle.observer.SingleUseValue
import app.parking.Car

private suspend fun ParkingViewModel.fetchCar(index: Int) {
    val car = totals.value as Car?
        ?: throw Exception("selectedCar should not be empty when calling this API.")

    loadingState.value = SingleUseValue(true)
    val result = parkingRepository.fetchCar(car.carId, index)

    loadingState.value = SingleUseValue(false)
    handleMonthlyParkerResult(result)
    confirmEvent.setValue(Unit)
}
