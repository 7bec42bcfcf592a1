/*
 * Loads the detail of one happening for a fixed id and exposes the outcome as LiveData.
 * getHappeningsDetail asks the repository once inside the view model scope. It posts a loading
 * flag, then either the links and item or an error event. onShareClicked copies whichever share
 * link was last delivered, so it gives null before a successful load.
 */
package com.weldavik.app.view.happenings.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.extension.Event
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.enums.firebase.LogType
import com.weldavik.app.model.happenings.HappeningsDetail
import com.weldavik.app.repository.happenings.IHappeningsRepository
import com.weldavik.app.service.base.IFirebaseService
import kotlinx.coroutines.launch

class HappeningsDetailViewModel constructor(val id: Int, private val happeningsRepository: IHappeningsRepository,
        private val localeManager: ILocaleManager,
        private val firebaseService: IFirebaseService) :
    ViewModel() {

    val isLoading = MutableLiveData<Event<Boolean>>()
    val link = MutableLiveData<Event<String>>()
    val shareLink = MutableLiveData<String>()
    val getHappeningsDetailFail = MutableLiveData<Event<ApiError>>()
    val item = MutableLiveData<HappeningsDetail?>()
    val shareAction = MutableLiveData<String?>()

    /** The share button: hands the happening's share link on to the screen's share sheet. */
    fun onShareClicked() {
        // This reads shareLink directly, so a link posted from the coroutine but not yet delivered
        // on the main thread is not seen.
        shareAction.value = shareLink.value
    }

    fun getHappeningsDetail() {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            val apiResource = happeningsRepository.getHappeningsDetail(id)
            when (apiResource.status) {
                ApiStatus.SUCCESS -> {
                    isLoading.postValue(Event(false))
                    // A success without data posts only the end of loading.
                    apiResource.data?.let {
                        // Only four types are logged, each with the id as text; for example id 42
                        // of type DINING_PROMOTIONS logs EVENT_HAPPENINGS_FOODIE with "42". Mall
                        // events and parking promotions share one log type, and any other type
                        // logs nothing.
                        when (it.getType()) {
                            HappeningType.TENANT_NEWS -> firebaseService.logEvent(
                                    LogType.EVENT_HAPPENINGS_SPECIAL_PICKS, id.toString()
                            )
                            HappeningType.DINING_PROMOTIONS -> firebaseService.logEvent(
                                    LogType.EVENT_HAPPENINGS_FOODIE, id.toString()
                            )
                            HappeningType.MALL_EVENTS, HappeningType.PARKING_PROMOTIONS ->
                                firebaseService.logEvent(
                                        LogType.EVENT_HAPPENINGS_PROMOTIONS, id.toString()
                                )
                            else -> {
                            }
                        }

                        // Both links are built for the locale language at load time, so a later
                        // language change shows only after another fetch.
                        link.postValue(Event(it.link(localeManager.language)))
                        shareLink.postValue(it.shareLink(localeManager.language))
                        item.postValue(it)
                    }
                }
                // Statuses other than SUCCESS and ERROR post only the end of loading.
                ApiStatus.ERROR -> {
                    isLoading.postValue(Event(false))
                    // An ERROR result must carry a non-null error; otherwise the !! throws after
                    // loading has already been posted as finished.
                    getHappeningsDetailFail.postValue(Event(apiResource.error!!))
                }
                else -> {
                    isLoading.postValue(Event(false))
                }
            }
        }
    }
}
