package com.weldavik.app.view.badges

import androidx.core.view.get
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import badges.BadgeDetailActivityArgs
import badges.BadgesNavigator
import badges.RewardNavigator
import com.weldavik.app.databinding.ActivityBadgeDetailBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.base.BaseActivity
import extensions.navigateWithUrl
import host.LoadingDialogHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import routing.navigateToLink
import app.rewards.BadgeCategory
import viewmodel.DetailMvvm

class BadgeDetailActivity : BaseActivity<ActivityBadgeDetailBinding>(), LoadingDialogHost, BadgesNavigator,
    RewardNavigator {
    override fun hideLoadingDialog() {}
    val args: BadgeDetailActivityArgs by navArgs()

    private val viewModel: DetailMvvm by viewModel()

    override fun setupViews() {
        // Location badges navigate on at once. setPopUpTo with inclusive true also removes that
        // destination from the back stack. The binding and location loading below still run
        // afterwards.
        if (args.badge.tierType == BadgeCategory.LOCATION) {
            // location badges continue straight to another destination
            val options = NavOptions.Builder()
                .setPopUpTo(2131427621, true)
                .build()
            findNavController(2131427998)
                .navigate(2131427625, null, options)
        }
        args.badge.id
        viewModel.bindBadgeDetail(args.badge)
        // load location using badge detail path
        viewModel.loadLocations(args.badge.detailPath!!)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Requires the toolbar menu to hold at least one item. The item shows only when the
        // location has a name.
        activityViewModel.showNearestLocation.observe(this) { location ->
            // show the first toolbar action once a location is known
            binding.toolbar.menu[0].isVisible = location.name != null
        }
    }

    /**
     * Deep links go through navigateWithUrl. Other links are resolved by the nav controller of the
     * host view.
     */
    fun openLink(link: String, isDeepLink: Boolean) {
        if (isDeepLink) {
            navigateWithUrl(this, link)
        } else {
            findNavController(2131427998).navigateToLink(link)
        }
    }

    fun showGiftReward(redeemCode: String?) {
        // A gifted reward carries only a redeem code and id -1. showRewardById below passes the
        // given id and no code.
        val reward = Reward(-1, isRedeemable = true, redeemCode = redeemCode)
        navigateWithDirections(BadgeDetailFragmentDirections.actionShowGiftedReward(reward))
    }

    fun showRewardById(id: Int) {
        val reward = Reward(id, isRedeemable = true)
        navigateWithDirections(BadgeDetailFragmentDirections.actionBadgeDetailToRewards(reward))
    }
}
