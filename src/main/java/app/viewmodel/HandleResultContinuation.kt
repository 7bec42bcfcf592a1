package app.viewmodel

suspend fun ItemListViewModel.handleResult() {
        // The result goes to applyResult whatever its status.
        applyResult(parkingRepository.fetchResultSuspend())
    }
