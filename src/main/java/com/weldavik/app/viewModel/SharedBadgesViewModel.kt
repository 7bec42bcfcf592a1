package com.weldavik.app.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.repository.badges.IBadgesRepository
import kotlinx.coroutines.launch

/**
 * Shared badges view model
 * Used for Badge modules
 * @property badgesRepository: Badges repository
 */
class SharedBadgesViewModel(private val badgesRepository: IBadgesRepository) : ViewModel() {
    val fromMenu = MutableLiveData<Boolean>()
    val sortingEnabled = MutableLiveData(false)
    val completedBadgeUnreadStatus = MutableLiveData(false)
    val refreshListTrigger = MutableLiveData<Unit>()
    private val _selectedTabIndex = MutableLiveData<Int?>(null)
    val selectedTabIndex: LiveData<Int?> = _selectedTabIndex

    /**
     * Get badge info from api and update the sorting and unread states
     */
    fun getBadgeInfo() {
        // Runs in viewModelScope, so the request is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            val resource = badgesRepository.getBadgeInfo()
            when (resource.status) {
                ApiStatus.SUCCESS -> {
                    val data = resource.data
                    // A success with null data, an error or a loading status leaves both flags at
                    // their previous values, which start as false.
                    if(data != null) {
                        sortingEnabled.value = data.sortingEnabled
                        completedBadgeUnreadStatus.value = data.hasUnreadBadge
                    }
                }
                ApiStatus.ERROR -> {}
                ApiStatus.LOADING -> {}
            }
        }
    }

    /**
     * Refresh the badge page to trigger re-fetch
     */
    fun refresh() {
        // LiveData does not skip equal values, so assigning Unit again notifies observers on every
        // call.
        refreshListTrigger.value = Unit
    }

    /**
     * Set start tab for the badges page
     * @param startTab: Start tab index
     */
    fun setStartTab(startTab: Int) {
        viewModelScope.launch {
            // postValue delivers on the main thread, and if several calls arrive before delivery
            // only the last index is seen.
            _selectedTabIndex.postValue(startTab)
        }
    }
}
