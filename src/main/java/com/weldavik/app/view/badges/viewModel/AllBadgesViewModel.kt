/*
 * Drives the all-badges screen: it builds the sort options according to login state and loads
 * badges from the repository in viewModelScope. Results go out as Event-wrapped values through
 * loading, data, success and failure fields inherited from BaseBadgesViewModel.
 */
package com.weldavik.app.view.badges.viewModel

import androidx.lifecycle.viewModelScope

import com.tormera.api_utils.model.enums.ApiStatus
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.extension.Event
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.repository.badges.IBadgesRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AllBadgesViewModel(
    private val badgesRepository: IBadgesRepository,
    private val userManager: IUserManager,
    localeManager: ILocaleManager
) : BaseBadgesViewModel(localeManager) {

    override fun getAvailableFilters(): List<FilterState> {
        val filters = mutableListOf(
            FilterState.DEFAULT,
            FilterState.RELEASE_DATE_NEWEST,
            FilterState.RELEASE_DATE_OLDEST,
            FilterState.EXPIRY_DATE_SOONEST,
            FilterState.EXPIRY_DATE_LATEST
        )
        // Completion-based sorting is only offered to logged-in users
        if (userManager.isUserLoggedIn()) {
            // Both inserts go right after DEFAULT, so a logged-in user sees DEFAULT,
            // COMPLETE_HIGH, COMPLETE_LOW, and then the four date sorts, while a logged-out user
            // sees five options.
            filters.add(1, FilterState.COMPLETE_HIGH)
            filters.add(2, FilterState.COMPLETE_LOW)
        }
        return filters
    }

    override fun getBadgesList(searchText: String?) {
        viewModelScope.launch {
            isLoading.postValue(Event(true))
            // Only null falls back to the current filter's value, and then to "". An explicit
            // empty searchText is sent as is.
            val response = badgesRepository.getAllBadgesList(
                searchText ?: currentFilter.value?.peekContent()?.value.orEmpty()
            )
            // This keeps the loading flag true for an extra 500 ms after the response arrives.
            delay(500)
            isLoading.postValue(Event(false))

            when (response.status) {
                ApiStatus.SUCCESS -> {
                    response.data?.let {
                        // Setting value directly works because viewModelScope runs on the main
                        // dispatcher, and null data leaves the badges untouched.
                        badges.value = Event(it)
                    }
                    // Success is still signalled when data is null.
                    getBadgesListSuccess.postValue(Event(Unit))
                }
                ApiStatus.ERROR -> {
                    getBadgesListFail.postValue(Event(response.error!!))
                }
                else -> {
                    // no-op
                }
            }
        }
    }
}
