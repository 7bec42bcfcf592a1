package com.weldavik.app.view.badges.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.model.badges.BadgeLog
import com.weldavik.app.model.enums.firebase.LogType
import com.weldavik.app.repository.badges.IBadgesRepository
import com.weldavik.app.service.base.IFirebaseService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BadgeDetailViewModel(
    private val badgesRepository: IBadgesRepository,
    private val firebaseService: IFirebaseService
) : ViewModel() {

    val path = MutableLiveData<Event<String>>()

    val isLoading = MutableLiveData<Event<Boolean>>()
    val animate = MutableLiveData(true)
    val badgePreview = MutableLiveData<Badge>()
    val badge = MutableLiveData<Badge>()
    val activities = MutableLiveData<Event<List<BadgeLog>>>()

    val getBadgeDetailFail = MutableLiveData<Event<ApiError>>()
    val getBadgeActivitiesFail = MutableLiveData<Event<ApiError>>()

    val headerCollapsed = MutableLiveData(false)

    fun getBadgeDetail() {
        viewModelScope.launch {
            isLoading.value = Event(true)
            // path must be set before this runs, or the !! throws. peekContent reads the value
            // without consuming the event, so later calls see the same path.
            val result = badgesRepository.getBadgeDetail(path.value!!.peekContent())
            isLoading.value = Event(false)
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    result.data?.let { badgeDetail ->
                        badge.value = badgeDetail
                        // Analytics label, e.g. id 12 with tierId 3 gives "badge_12_tier_3"; with
                        // no tier it is just "badge_12".
                        var extra = "badge_${badgeDetail.id}"
                        if(badgeDetail.tierId != null) extra += "_tier_${badgeDetail.tierId}"
                        // A non-null userBadgeId is logged as completed, otherwise as in progress.
                        if(badgeDetail.userBadgeId != null) firebaseService.logEvent(LogType.EVENT_BADGES_COMPLETED, extra)
                        else firebaseService.logEvent(LogType.EVENT_BADGES_IN_PROGRESS, extra)

                        // short pause before the animation is turned off
                        delay(500)
                        // animate is switched off only after a successful fetch with data; on
                        // error or null data it stays true.
                        animate.value = false
                    }
                }
                ApiStatus.ERROR -> {
                    getBadgeDetailFail.value = Event(result.error)
                }
                ApiStatus.LOADING -> {}
            }
        }
    }

    fun getMyActivities(){
        viewModelScope.launch {
            // Does nothing until a badge with an activityPath has loaded.
            badge.value?.activityPath?.let {
                val result = badgesRepository.getBadgeActivities(it)
                when (result.status) {
                    ApiStatus.SUCCESS -> {
                        // Null data is posted as an empty list, so observers always get a list.
                        activities.value = Event(result.data ?: listOf())
                    }
                    ApiStatus.ERROR -> {
                        getBadgeActivitiesFail.value = Event(result.error)
                    }
                    ApiStatus.LOADING -> {}
                }
            }
        }
    }

    fun addProgress(quantity: Int) {
        viewModelScope.launch {
            // Skipped when no badge has loaded. Success reloads the detail, which logs the
            // analytics event again.
            badge.value?.id?.let { badgeId ->
                val result = badgesRepository.addBadgeProgress(badgeId, quantity)
                when (result.status) {
                    ApiStatus.SUCCESS -> {
                        getBadgeDetail()
                    }
                    ApiStatus.ERROR -> {
                        getBadgeActivitiesFail.value = Event(result.error)
                    }
                    ApiStatus.LOADING -> {}
                }
            }
        }
    }

    fun clearProgress() {
        viewModelScope.launch {
            badge.value?.id?.let { badgeId ->
                val result = badgesRepository.clearBadgeProgress(badgeId)
                when (result.status) {
                    ApiStatus.SUCCESS -> {
                        getBadgeDetail()
                    }
                    ApiStatus.ERROR -> {
                        getBadgeActivitiesFail.value = Event(result.error)
                    }
                    ApiStatus.LOADING -> {}
                }
            }
        }
    }
}
