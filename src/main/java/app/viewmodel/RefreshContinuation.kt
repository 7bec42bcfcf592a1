package app.viewmodel

/**
 * Delegates entirely to fetchParkingStatus and touches no other state.
 */
suspend fun ParkingViewModel.refresh() {
        fetchParkingStatus()
    }
