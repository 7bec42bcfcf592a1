/*
 * Loads the item list while filterProgress is shown, then publishes the payments, a more-items
 * flag, headline and body text, and clears isRefreshing; on error it posts an empty list and sends
 * the error to the empty state.
 */
package app.viewmodel

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue

suspend fun ItemListViewModel.loadList() {
    filterProgress.postValue(SingleUseValue(true))

    val result = synchedItemsRepository.loadListSuspend()

    filterProgress.postValue(SingleUseValue(false))

    when (result.status) {
        ResultStatus.SUCCESS -> {
            val data = result.data
            // Missing data or missing payments give an empty mutable list.
            val payments = data?.payments?.toMutableList()
                ?: mutableListOf()

            itemsLiveData.postValue(SingleUseValue(payments))
            // True when fewer than five payments arrive, so 3 gives true and 5 gives false.
            hasMoreItems.postValue(payments.size < 5)
            titleText.postValue(data?.getText()?.headline()?.getItems().nullIfEmpty())
            bodyText.postValue(data?.getText()?.body()?.getItems().nullIfEmpty())
            // isRefreshing is reset only on this success path.
            isRefreshing.postValue(false)
        }

        ResultStatus.ERROR -> {
            itemsLiveData.postValue(SingleUseValue(emptyList()))
            emptyStateLiveData.postValue(SingleUseValue(result.error))
        }

        else -> Unit
    }
}
