/*
 * Removes the item whose id is pending in sortLiveData while progress is shown. Success starts a
 * refresh; an error hides progress and posts the message. The pending id is then cleared.
 */
package app.viewmodel

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue

suspend fun ItemListViewModel.removeItem() {
    // With no pending id, nothing is removed and progress is never shown.
    val itemId = sortLiveData.value ?: return

    filterProgress.postValue(SingleUseValue(true))

    val result = synchedItemsRepository.removeItemSuspend(itemId)

    when (result.status) {
        ResultStatus.SUCCESS -> {
            startRefresh()
        }
        ResultStatus.ERROR -> {
            filterProgress.postValue(SingleUseValue(false))
            messageLiveData.postValue(SingleUseValue(result.error))
        }
        else -> Unit
    }

    // The pending id is cleared after every request, whatever its status.
    sortLiveData.postValue(null)
}
