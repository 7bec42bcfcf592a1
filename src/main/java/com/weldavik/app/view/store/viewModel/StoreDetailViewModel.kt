/*
 * Loads full details for one store and publishes them through LiveData for a detail screen to
 * observe. A caller first sets `store` (at least its id), and optionally `promotionType`, then
 * calls `getStoreDetail`. That call picks a repository endpoint by promotion type, raises one of
 * two loading flags, and logs an analytics event keyed by the returned store's display type. It
 * then posts the fresh store and its suggestions, or an ApiError on `getStoreDetailFail`.
 */
package com.weldavik.app.view.store.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.enums.firebase.LogType
import com.weldavik.app.model.store.Store
import com.weldavik.app.repository.store.IStoreRepository
import com.weldavik.app.service.base.IFirebaseService
import kotlinx.coroutines.launch

class StoreDetailViewModel(
    private val storeRepository: IStoreRepository,
    private val firebaseService: IFirebaseService
) : ViewModel() {

    /**
     * Chooses the endpoint in `getStoreDetail`; if it is unset or holds anything but TENANT_NEWS
     * or DINING_PROMOTIONS, the plain store-detail endpoint is used.
     */
    val promotionType: MutableLiveData<HappeningType> = MutableLiveData()
    val isLoading: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isDetailLoading: MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * Must be set before `getStoreDetail` runs, which reads its id with `!!` and later replaces it
     * with the loaded store.
     */
    val store: MutableLiveData<Store> = MutableLiveData()
    val suggestedStores: MutableLiveData<List<Store>> = MutableLiveData()

    val getStoreDetailFail: MutableLiveData<Event<ApiError>> = MutableLiveData()

    fun getStoreDetail() {
        viewModelScope.launch {
            // An empty name translation gets the `isLoading` indicator. A null translation or a
            // non-empty one fails `== true` and takes `isDetailLoading` instead.
            if (store.value?.nameTranslation?.isEmpty() == true) {
                isLoading.postValue(Event(true))
            } else {
                isDetailLoading.postValue(Event(true))
            }

            val storeId = store.value!!.id
            val responseRaw = when (promotionType.value) {
                HappeningType.TENANT_NEWS ->
                    storeRepository.getPromotionTenantStoreDetail(storeId)
                HappeningType.DINING_PROMOTIONS ->
                    storeRepository.getPromotionDiningStoreDetail(storeId)
                else ->
                    storeRepository.getStoreDetail(storeId)
            }
            // Both flags are cleared once the call returns, so whichever one was raised gets
            // switched off.
            isLoading.postValue(Event(false))
            isDetailLoading.postValue(Event(false))

            when (responseRaw.status) {
                ApiStatus.SUCCESS -> {
                    responseRaw.data?.let { data ->
                        data.store?.let {
                            // Each of the four store display types maps to its own log type, with
                            // the store id as text. Any other type is posted without logging.
                            when (it.displayType) {
                                StoreType.PROMOTION_DINING -> firebaseService.logEvent(
                                    LogType.EVENT_HAPPENINGS_FOODIE,
                                    it.id.toString()
                                )
                                StoreType.PROMOTION_SHOPPING -> firebaseService.logEvent(
                                    LogType.EVENT_HAPPENINGS_SPECIAL_PICKS,
                                    it.id.toString()
                                )
                                StoreType.DINING -> firebaseService.logEvent(
                                    LogType.EVENT_STORE_DINE,
                                    it.id.toString()
                                )
                                StoreType.SHOPPING -> firebaseService.logEvent(
                                    LogType.EVENT_STORE_SHOP,
                                    it.id.toString()
                                )
                                else -> {
                                }
                            }
                            store.postValue(it)
                        }
                        // A null suggestion list leaves the earlier `suggestedStores` value in
                        // place.
                        data.suggestedStores?.let {
                            suggestedStores.postValue(it)
                        }
                    }
                }
                // Only ERROR is reported; a status that is neither SUCCESS nor ERROR posts
                // nothing.
                ApiStatus.ERROR -> {
                    getStoreDetailFail.postValue(Event(responseRaw.error!!))
                }
                else -> {
                }
            }
        }
    }
}
