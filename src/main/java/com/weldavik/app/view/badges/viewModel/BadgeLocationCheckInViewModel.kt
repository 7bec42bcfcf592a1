package com.weldavik.app.view.badges.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormera.api_utils.model.ApiError
import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.model.badges.BadgeLocation
import com.weldavik.app.repository.badges.IBadgesRepository
import kotlinx.coroutines.launch

class BadgeLocationCheckInViewModel(
    private val badgesRepository: IBadgesRepository
) : ViewModel() {

    val location = MutableLiveData<BadgeLocation>()

    val availableToCheckIn = MutableLiveData<Event<String>>()

    val checkInSuccess = MutableLiveData<Event<Unit>>()
    val checkInFail = MutableLiveData<Event<ApiError>>()


    /**
     * Every attempt posts an event, including a mismatch or no location yet, so observers always
     * get an answer.
     */
    fun validateLocation(code: String) {
        if (location.value?.code == code) availableToCheckIn.value = Event(code)
        else availableToCheckIn.value = Event("")
    }


    fun checkIn(){
        viewModelScope.launch {
            // location must be set before calling; both ids are read from it, and the !! throws
            // otherwise.
            val result = badgesRepository.checkInLocation(location.value!!.badgeId, location.value!!.id)
            when (result.status) {
                ApiStatus.SUCCESS -> {
                    checkInSuccess.value = Event(Unit)
                }
                ApiStatus.ERROR -> {
                    checkInFail.value = Event(result.error)
                }
                ApiStatus.LOADING -> {}
            }
        }
    }

}
