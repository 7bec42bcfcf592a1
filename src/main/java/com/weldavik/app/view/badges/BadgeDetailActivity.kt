package com.weldavik.app.view.badges

import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import app.badges.BadgeDetailListener
import com.weldavik.app.R
import com.weldavik.app.extension.Event
import com.weldavik.app.databinding.ActivityBadgeDetailBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.base.navigateWithTransition
import com.weldavik.app.view.badges.viewModel.BadgeDetailViewModel as DetailMvvm
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.weldavik.app.model.enums.badges.BadgeTierType as BadgeCategory

class BadgeDetailActivity : BaseActivity<ActivityBadgeDetailBinding>(), BadgeDetailListener {
    override fun hideLoadingDialog() {}
    val args: BadgeDetailActivityArgs by navArgs()

    val badgeViewModel: DetailMvvm by viewModel()

    override fun setupViews() {
        // Location badges navigate on at once. setPopUpTo with inclusive true also removes that
        // destination from the back stack. The binding and location loading below still run
        // afterwards.
        if (args.badge.tierType == BadgeCategory.LOCATION) {
            // location badges continue straight to another destination
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.nav_badge_information, true)
                .build()
            findNavController(R.id.nav_host_badges)
                .navigate(R.id.badgeLocationDetailFragment, null, options)
        }
        args.badge.id
        badgeViewModel.badgePreview.value = args.badge
        // load the badge (its locations too) by its detail path
        badgeViewModel.path.value = Event(args.badge.detailPath!!)
        badgeViewModel.getBadgeDetail()
    }

    /**
     * Deep links go through navigateWithUrl. Other links are resolved by the nav controller of the
     * host view.
     */
    fun openLink(link: String, isDeepLink: Boolean) {
        if (isDeepLink) {
            startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(packageName))
        } else {
            startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)))
        }
    }

    override fun showGiftReward(redeemCode: String?) {
        // A gifted reward carries only a redeem code and id -1. showRewardById below passes the
        // given id and no code.
        val reward = Reward(-1)
        navigateWithTransition(BadgeDetailFragmentDirections.actionToRedemption(reward))
    }

    override fun showRewardById(id: Int) {
        val reward = Reward(id)
        navigateWithTransition(BadgeDetailFragmentDirections.actionToReward(reward))
    }
}
