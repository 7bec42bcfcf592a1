/*
 * Reloads the reward held in rewardData by its id and raises a loading flag while the fetch runs.
 * On success it logs an analytics event for special-offer and bonus-points rewards, stores the
 * fresh reward, and marks each redemption option enabled or not. It then picks a default option,
 * sets the redeem state and preview, and publishes the option list and a loaded event. On error it
 * separates a missing reward from other failures.
 */
package app.rewards2

import app.model.auth.AuthError
import app.lifecycle.observer.SingleUseValue
import app.parcel.RedemptionOption
import result.ResultKind
import app.screen.TrackingName
import app.model.status.OfferType
import app.model.status.StockStatus

/**
 * Reloads the current reward, tracks its type and prepares its redemption options.
 */
class FetchRewardDetailsCoroutine(private val viewModel: RewardDetailViewModel) {

    suspend fun run() {
        // Cleared first so a stale choice is not kept while the options are rebuilt.
        viewModel.selectedOption.value = null

        val reward1 = viewModel.rewardData.value
        val name = reward1?.name

        // An empty but non-null name drives pendingRedeem; a null or non-empty name drives
        // redeeming. Both are cleared once the fetch returns.
        if (name != null && name.isEmpty()) {
            viewModel.pendingRedeem.value = SingleUseValue(true)
        } else {
            viewModel.redeeming.value = SingleUseValue(true)
        }

        val reward2 = viewModel.rewardData.value
        // Throws NullPointerException when no reward or id is stored, so rewardData must be filled
        // before run is called.
        val id = reward2?.id!!
        val result = viewModel.accountRepository.fetchReward(id)
        viewModel.pendingRedeem.value = SingleUseValue(false)
        viewModel.redeeming.value = SingleUseValue(false)
        when (result.status) {
            ResultKind.SUCCESS -> {
                val reward = result.data
                if (reward != null) {
                    when (reward.type) {
                        OfferType.SPECIAL_OFFER -> viewModel.analyticsTracker.logEvent(
                            TrackingName.EVENT_PRIVILEGE_SPECIAL_OFFERS,
                            reward.id.toString(),
                        )
                        OfferType.BONUS_POINTS -> viewModel.analyticsTracker.logEvent(
                            TrackingName.EVENT_PRIVILEGE_BONUS_POINTS,
                            reward.id.toString(),
                        )
                        else -> {}
                    }
                    // Stored before the mapping, because the enabled check reads rewardData back
                    // and must see the fresh stock status and user quantity.
                    viewModel.rewardData.value = reward
                    var redemptionOptions = reward.redemptionOptions
                    if (redemptionOptions != null && redemptionOptions.isNotEmpty()) {
                        // An option is enabled when it can be redeemed now, or always for guests
                        val options = redemptionOptions.map { option ->
                            var enabled = false
                            // Example: quantity 2, stock ABUNDANCE and userQuantity null gives
                            // enabled; userQuantity 0 leaves it disabled unless the user is logged
                            // out.
                            if (viewModel.maxRedeemableQuantity(option) > 0) {
                                val current = viewModel.rewardData.value
                                if (current != null && current.stockStatus == StockStatus.ABUNDANCE) {
                                    val userQuantity = current.userQuantity
                                    if (userQuantity == null || userQuantity != 0) {
                                        enabled = true
                                    }
                                }
                            }
                            if (!enabled && !viewModel.authState.isLoggedIn()) {
                                enabled = true
                            }
                            // Options are changed in place, so the reward's list and the mapped
                            // list hold the same objects.
                            option.enabled = enabled
                            option
                        }
                        val enabledCount = options.count { it.enabled }

                        var selected: RedemptionOption? = null
                        // The predicate matches only when exactly one option is enabled. With two
                        // or more enabled, nothing is marked selected.
                        val singleEnabled = options.firstOrNull { enabledCount == 1 && it.enabled }
                        if (singleEnabled != null) {
                            viewModel.selectedOption.value = singleEnabled
                            singleEnabled.selected = true
                            viewModel.onOptionSelected(singleEnabled)
                            selected = singleEnabled
                        }
                        if (selected == null) {
                            // With zero or several enabled options, the first one is passed on but
                            // is not marked selected or stored in selectedOption. The list is
                            // non-empty here, so first() cannot throw.
                            viewModel.onOptionSelected(options.first())
                        }

                        // A logged-in user with no enabled option leaves redeemState unchanged.
                        if (enabledCount > 1 && viewModel.authState.isLoggedIn()) {
                            viewModel.redeemState.value = RedeemState.REDEEM_READY
                        } else if (enabledCount == 1 && viewModel.authState.isLoggedIn()) {
                            viewModel.redeemState.value = RedeemState.REDEEM_READY
                            // With a count of 1, singleEnabled was marked selected above, so this
                            // lookup finds it.
                            viewModel.previewOption(options.first { it.selected })
                        } else if (!viewModel.authState.isLoggedIn()) {
                            // Guests always preview the first option.
                            viewModel.previewOption(options.first())
                        }
                        redemptionOptions = options
                    }
                    // A null list from the server is published as an empty list.
                    viewModel.redemptionOptions.value = redemptionOptions ?: emptyList()
                }
                // Sent even when the result carried no reward data.
                viewModel.rewardLoaded.value = SingleUseValue(Unit)
            }
            ResultKind.ERROR -> {
                val error = result.error
                // Only REWARD_NOT_FOUND is treated as an unavailable reward. Every other error,
                // including a null one, goes to loadError through postValue.
                if (error?.detail?.code == AuthError.REWARD_NOT_FOUND.code) {
                    viewModel.rewardUnavailable.value = SingleUseValue(Unit)
                } else {
                    viewModel.loadError.postValue(SingleUseValue(error))
                }
            }
            else -> {}
        }
    }
}
