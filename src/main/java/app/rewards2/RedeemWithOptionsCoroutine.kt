/*
 * Redeems the current reward through redeemWithOptions, passing the constructor's minimum and
 * maximum values with the selected option and the loaded count, or 1 when unset. Whatever the
 * outcome, it then syncs the contact, activates any returned user in authState, clears cartCount
 * and drops pendingRedeem. Success raises redeemSuccess, and errors are routed by code to separate
 * one-shot events.
 */
package app.rewards2

import app.model.auth.AuthError
import com.weldavik.app.application.MainApplication
import app.lifecycle.observer.SingleUseValue
import app.parcel.RedeemParams
import result.ResultKind

/**
 * Redeems the current reward with the given extra values, refreshes the user
 * and maps the error codes to their events.
 */
class RedeemWithOptionsCoroutine(
    private val viewModel: RewardDetailViewModel,
    private val minimumValue: Int?,
    private val maximumValue: Int?,
) {

    suspend fun run() {
        viewModel.pendingRedeem.value = SingleUseValue(true)
        val reward = viewModel.rewardData.value
        val id = reward?.id!!
        val loadedCount = viewModel.loaded.value ?: 1
        val badge = viewModel.selectedOption.value
        val optionId = badge!!.id
        val params = RedeemParams(id, loadedCount, minimumValue, optionId, maximumValue)
        val result = viewModel.accountRepository.redeemWithOptions(params)
        // Runs whether or not the redeem succeeded, so the user in authState is refreshed either
        // way.
        val user = viewModel.rewardRepository.syncContact().data
        if (user != null) {
            viewModel.authState.activate(user)
        }
        // Set to null itself, not to a wrapped value like the other fields.
        viewModel.cartCount.value = null
        viewModel.pendingRedeem.value = SingleUseValue(false)
        when (result.status) {
            ResultKind.SUCCESS -> viewModel.redeemSuccess.value = SingleUseValue(Unit)
            ResultKind.ERROR -> {
                val error = result.error
                val code = error?.detail?.code
                if (code == AuthError.REDEEM_REMAINING_INVENTORY.code) {
                    // The text is chosen for the app's current locale; a missing detail or message
                    // publishes an empty string.
                    val message = error?.detail?.getMessage(MainApplication.currentLocale)
                    viewModel.remainingInventoryMessage.value = SingleUseValue(message ?: "")
                } else if (code == AuthError.REDEEM_OUT_OF_STOCK.code) {
                    viewModel.outOfStock.value = SingleUseValue(Unit)
                } else if (code == AuthError.REDEEM_NOT_ENOUGH_STOCK.code ||
                    code == AuthError.REDEEM_LARGER_THAN_LIMIT.code
                ) {
                    // The not-enough-stock and over-limit codes share this one event.
                    viewModel.notEnoughStock.value = SingleUseValue(Unit)
                } else if (code == AuthError.REDEEM_EXPIRED.code ||
                    code == AuthError.REDEEM_GENERAL_ERROR.code
                ) {
                    // Expired and general-error redeems are both shown as an unavailable reward.
                    viewModel.rewardUnavailable.value = SingleUseValue(Unit)
                } else if (code == AuthError.REDEEM_IN_PROGRESS.code) {
                    viewModel.redeemInProgress.value = SingleUseValue(Unit)
                } else {
                    // Any code not matched above is passed on with the raw error.
                    viewModel.redeemError.value = SingleUseValue(error)
                }
            }
            else -> {}
        }
    }
}
