package app.ui.adapters

import app.parking.Car
import com.weldavik.app.databinding.ItemCarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The loop only ends when the calling coroutine is cancelled at withContext or delay. Each pass
 * refreshes on the main thread and then waits one second.
 */
suspend fun carStatusLoop(binding: ItemCarBinding, carService: Car) {
    while (true) {
        withContext(
            context = Dispatchers.Main,
            block = CarDurationUpdater(binding, carService)
        )

        delay(1000)
    }
}
