/*
 * Every second, runs a ParkingDurationUpdater built from the car and the in-car-parking holder on
 * the main dispatcher; it loops until its coroutine is cancelled.
 */
package app.ui.adapters

import com.weldavik.app.model.parking.Car
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun parkingStatusLoop(carService: Car, parkingService: InCarParkingViewHolder) {
    while (true) {
        withContext(
            context = Dispatchers.Main,
            block = ParkingDurationUpdater(carService, parkingService, null) as suspend CoroutineScope.() -> Unit
        )

        delay(1000)
    }
}
