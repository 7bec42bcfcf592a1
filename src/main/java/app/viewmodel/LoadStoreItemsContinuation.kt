/*
 * Searches available service providers for the current store type, filter and category ids while
 * the loading screen is shown, then posts the store info or the error.
 */
package app.viewmodel

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import com.weldavik.app.model.enums.StoreType

suspend fun ServiceViewModel.loadStoreItems() {
    loadingScreenState.value = SingleUseValue(true)

    // storeType must hold a value before this call, or the !! throws here.
    val type: StoreType = storeType.value!!
    val result = paymentServiceType
            .searchSvcProvAvailable(type, filterLiveData.value, categoriesLiveData.value?.map { it.id })

    // The loading screen is hidden before the status is checked, so it hides on success and on
    // error alike.
    loadingScreenState.value = SingleUseValue(false)
    when (result.status) {
        ResultStatus.SUCCESS -> result
                .data?.let { storeInfo ->
                    storeItemsLiveData.value = SingleUseValue(storeInfo)
                }

        ResultStatus.ERROR -> explainSvcProvIssue.value = SingleUseValue(result.error)
        else -> Unit
    }
}
