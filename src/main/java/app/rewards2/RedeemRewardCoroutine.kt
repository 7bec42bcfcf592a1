/*
 * Sends one redeem request for the reward in rewardData with the selected option and the loaded
 * count, and raises pendingRedeem around the call. Success publishes the returned data as
 * cartCount; an error goes to redeemError.
 */
package app.rewards2

import app.lifecycle.observer.SingleUseValue
import app.parcel.RedeemParams
import result.ResultKind

/**
 * Redeems the current reward with the selected option and publishes the outcome.
 */
class RedeemRewardCoroutine(private val viewModel: RewardDetailViewModel) {

    suspend fun run() {
        viewModel.pendingRedeem.value = SingleUseValue(true)
        val reward = viewModel.rewardData.value
        val rewardId = reward?.id!!
        // Uses a count of 1 when loaded is unset, and sends the minimum and maximum values as
        // null. Throws when no reward id or option is set.
        val loadedCount = viewModel.loaded.value ?: 1
        val badge = viewModel.selectedOption.value
        val id = badge!!.id
        val params = RedeemParams(rewardId, loadedCount, null, id, null)
        val result = viewModel.accountRepository.redeem(params)
        viewModel.pendingRedeem.value = SingleUseValue(false)
        when (result.status) {
            ResultKind.SUCCESS -> viewModel.cartCount.value = SingleUseValue(result.data)
            ResultKind.ERROR -> viewModel.redeemError.value = SingleUseValue(result.error)
            else -> {}
        }
    }
}
