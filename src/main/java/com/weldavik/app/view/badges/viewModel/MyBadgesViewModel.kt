/*
 * Loads badges through getMyBadgesList in viewModelScope and offers only the default and
 * redeem-date sorts.
 */
package com.weldavik.app.view.badges.viewModel

import androidx.lifecycle.viewModelScope

import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.extension.Event
import com.weldavik.app.repository.badges.IBadgesRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyBadgesViewModel(
    private val badgesRepository: IBadgesRepository,
    localeManager: ILocaleManager
) : BaseBadgesViewModel(localeManager) {

    override fun getAvailableFilters() = listOf(
        FilterState.DEFAULT,
        FilterState.REDEEM_DATE_NEWEST,
        FilterState.REDEEM_DATE_OLDEST
    )

    override fun getBadgesList(sorting: String?) {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            // An explicit sorting argument wins. With null, the current filter's value is used, so
            // REDEEM_DATE_OLDEST sends "redeem_end_date".
            val response = badgesRepository.getMyBadgesList(sorting ?: currentFilter.value?.peekContent()?.value.orEmpty())
            // Keeps the loading flag true for another 500 ms after the response arrives.
            delay(500)
            isLoading.postValue(Event(false))
            when (response.status) {
                ApiStatus.SUCCESS -> {
                    // Null data leaves badges unchanged but still posts success. badges is set
                    // directly, so it updates before the posted event is delivered.
                    response.data?.let { badgesList ->
                        badges.value = Event(badgesList)
                    }
                    getBadgesListSuccess.postValue(Event(Unit))
                }
                ApiStatus.ERROR -> getBadgesListFail.postValue(Event(response.error!!))
                else -> Unit
            }
        }
    }
}
