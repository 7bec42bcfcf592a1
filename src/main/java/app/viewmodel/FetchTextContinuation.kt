/*
 * Shows filterProgress around a text fetch, then posts the result's url to filterLiveData, or an
 * empty string when it is null, or posts the error to textErrorLiveData.
 */
package app.viewmodel

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue

suspend fun ItemListViewModel.fetchText() {
    filterProgress.postValue(SingleUseValue(true))
    val result = synchedItemsRepository.fetchTextSuspend()
    filterProgress.postValue(SingleUseValue(false))
    when (result.status) {
        // A success with null data posts nothing.
        ResultStatus.SUCCESS -> result
                .data?.run { filterLiveData.postValue(SingleUseValue(this.url.orEmpty())) }

        ResultStatus.ERROR -> textErrorLiveData.postValue(SingleUseValue(result.error))
        else -> Unit
    }
}
