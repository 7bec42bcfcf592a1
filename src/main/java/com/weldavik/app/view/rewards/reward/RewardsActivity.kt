/*
 * Hosts the rewards list and its filter screens around one SharedRewardsViewModel, which is loaded
 * once in setupViews. The activity answers the reward click and filter listeners, and each
 * callback becomes a navigateWithTransition call. Where views are given, they are passed along as
 * shared elements for the transition.
 */
package com.weldavik.app.view.rewards.reward

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navArgs
import com.weldavik.app.R
import com.weldavik.app.databinding.ActivityRewardsBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import rewardlist.RewardClickListener
import app.navigation.actions.ActionRewardsToDetail
import app.navigation.actions.RewardFilterListener
import com.weldavik.app.view.base.navigateWithTransition
import com.weldavik.app.viewModel.SharedRewardsViewModel

open class RewardsActivity :
    BaseActivity<ActivityRewardsBinding>(),
    RewardFilterListener,
    RewardClickListener {
    val navigator: RewardsActivityArgs by navArgs()
    /**
     * viewModel() ties this instance to the activity, so it outlives switches between the list and
     * filter destinations.
     */
    val rewardsViewModel: SharedRewardsViewModel by viewModel()

    /**
     * Both lists come with one request at setup.
     */
    final override fun setupViews() {
        rewardsViewModel.getRewardList()
    }

    /**
     * The reward travels inside ActionRewardsToDetail, and the spread operator passes each clicked
     * view on as a shared element.
     */
    final override fun onRewardClick(reward: Reward, vararg views: View) {
        navigateWithTransition(
            ActionRewardsToDetail(reward),
            *views,
        )
    }

    /** The gift box: R.id.action_to_redemptions is action_to_redemptions, the action the inbox's gift messages take too. */
    final override fun onClearFilters() {
        navigateWithTransition(
            ActionOnlyNavDirections(R.id.action_to_redemptions),
        )
    }

    /**
     * The tapped filter button is handed over as the shared view for the transition.
     */
    override fun onApplyRegularFilter(button: View) {
        navigateWithTransition(
            ActionOnlyNavDirections(R.id.action_rewards_to_regular_filter),
            button,
        )
    }

    /**
     * This matches onApplyRegularFilter, except that it uses the special offer filter action id.
     */
    override fun onApplySpecialOfferFilter(button: View) {
        navigateWithTransition(
            ActionOnlyNavDirections(R.id.action_rewards_to_special_offer_filter),
            button,
        )
    }
}
