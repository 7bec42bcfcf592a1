package app.viewmodel

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue

/**
 * Submits the query for the selected item while loading is shown, and refreshes parking status
 * whatever the outcome. It then loads the selected detail on success or posts the error.
 */
suspend fun ParkingViewModel.submitQuery(query: String) {
    // Without a selected item, nothing is submitted and loading is never shown.
    val current = selectedItem.value ?: return

    loadingState.value = SingleUseValue(true)

    val result = parkingRepository.submitQuery(current, query, 1)
    fetchParkingStatus()

    loadingState.value = SingleUseValue(false)

    when (result.status) {
        ResultStatus.SUCCESS -> loadSelectedDetail()
        ResultStatus.ERROR -> failureEvent.value = SingleUseValue(result.error)
        else -> Unit
    }
}
