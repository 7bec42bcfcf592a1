/*
 * Fetches the reward list inside the page-state flag, then hands a non-null success result to
 * onRewardsLoaded or publishes the error message.
 */
package app.viewmodel

import api.result.ResultStatus
import app.lifecycle.observer.SingleUseValue
import app.parcel.RewardListResult

class ResultHandler(
    private val viewModel: RewardsViewModel
) {

    suspend fun handle() {
        viewModel.pageState.setValue(SingleUseValue(true))
        val response = viewModel.rewardsService.fetchRewards()
        viewModel.pageState.setValue(SingleUseValue(false))
        when (response.status) {
            // A success without data is ignored; any other status changes nothing beyond the
            // page-state flag.
            ResultStatus.SUCCESS -> with(response.data as RewardListResult?) {
                if (this != null) {
                    viewModel.onRewardsLoaded(this)
                }
            }
            ResultStatus.ERROR -> {
                viewModel.errorMessage.setValue(SingleUseValue(response.error))
            }
            else -> {}
        }
    }
}
