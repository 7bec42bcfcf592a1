package app.viewmodel

/**
 * Forwards the id to applyRecordUpdate; a null id throws NullPointerException.
 */
suspend fun ParkingViewModel.selectItem(itemId: Int?) {
        applyRecordUpdate(itemId!!)
    }
