/*
 * Refreshes a car row's owner text once per second with the car's formatted parked duration. The
 * text is written on the main dispatcher, and the loop never ends by itself; the Job returned by
 * launchCarStatusLoop must be cancelled to stop it. parkedDuration must be non-null, or the !!
 * throws and ends the loop.
 */
package app.ui.adapters

import com.weldavik.app.model.parking.Car
import com.weldavik.app.databinding.ItemCarBinding
import com.weldavik.app.extension.durationFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun carStatusLoop(binding: ItemCarBinding, carService: Car) {
    while (true) {
        withContext(
            context = Dispatchers.Main,
            block = { binding.ownerText.text = carService.parkedDuration!!.durationFormat() }
        )

        // The one-second pause is what sets the refresh rate.
        delay(1000)
    }
}

/** The row's status loop, on the default dispatcher as CarViewHolder starts it. */
fun launchCarStatusLoop(binding: ItemCarBinding, carService: Car): Job =
    CoroutineScope(Dispatchers.Default).launch { carStatusLoop(binding, carService) }
