/*
 * Fetches the reward list from the parking repository instead of the inherited source, reusing the
 * shared rewards view model's loading flag, result handler and failure event.
 */
package com.weldavik.app.view.parking.viewmodel

import androidx.lifecycle.viewModelScope

import com.tormera.api_utils.model.enums.ApiStatus
import com.weldavik.app.extension.Event
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.repository.parking.IParkingRepository
import com.weldavik.app.repository.rewards.IRewardsRepository
import com.weldavik.app.viewModel.SharedRewardsViewModel

import kotlinx.coroutines.launch

class ParkingRewardsViewModel(
    private val parkingRepository: IParkingRepository,
    rewardsRepository: IRewardsRepository,
    userManager: IUserManager
) : SharedRewardsViewModel(rewardsRepository, userManager) {

    override fun getRewardList() {
        viewModelScope.launch {
            isLoading.value = Event(true)
            val resource = parkingRepository.getRewardList()
            // The flag is cleared before the status check, so the spinner stops on every outcome,
            // including an error.
            isLoading.value = Event(false)
            when (resource.status) {
                ApiStatus.SUCCESS -> {
                    // A success whose data is null emits nothing, so observers get neither a
                    // result nor a failure.
                    resource.data?.let {
                        handleRewardListResult(it)
                    }
                }
                ApiStatus.ERROR -> {
                    getRewardListFail.value = Event(resource.error)
                }
                // LOADING needs no handling beyond the flag already toggled above.
                ApiStatus.LOADING -> {
                }
            }
        }
    }

}
