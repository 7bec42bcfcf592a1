/*
 * Fetches parking status on the IO dispatcher, then updates the vacancy in locations: the fetched
 * vacancy on success, zero on error.
 */
package app.viewmodel

import api.result.ResultStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ParkingViewModel.fetchStatus() {
    val result =
        withContext(Dispatchers.IO) { parkingRepository.fetchStatus() }

    when (result.status) {
        ResultStatus.SUCCESS -> {
            // A success without data returns early and leaves locations unchanged.
            val location = result.data ?: return
            // If locations holds null, it stays null.
            locations.value = locations.value?.withVacancy(location.vacancy)
        }
        ResultStatus.ERROR -> {
            // On failure the vacancy count is reset to zero
            locations.value = locations.value?.withVacancy(0)
        }
    }
}
