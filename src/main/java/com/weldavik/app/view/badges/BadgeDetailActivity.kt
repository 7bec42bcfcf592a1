package com.weldavik.app.view.badges

import androidx.navigation.NavOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import app.badges.BadgeDetailListener
import com.weldavik.app.R
import com.weldavik.app.extension.Event
import com.weldavik.app.databinding.ActivityBadgeDetailBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.base.BaseActivity
import com.weldavik.app.view.base.navigateWithTransition
import com.weldavik.app.view.badges.viewModel.BadgeDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import badgeui.BadgeLocationCheckInFragmentCallback
import badgeui.BadgeLocationFragmentCallback
import com.tormera.api_utils.model.ApiError
import com.weldavik.app.extension.localize
import com.weldavik.app.extension.promptDialog
import com.weldavik.app.model.badges.BadgeLocation
import com.weldavik.app.view.badges.viewModel.BadgeLocationCheckInViewModel
import app.view.base.BaseFragment
import com.weldavik.app.model.enums.badges.BadgeTierType

class BadgeDetailActivity : BaseActivity<ActivityBadgeDetailBinding>(), BadgeDetailListener,
    BadgeLocationFragmentCallback, BadgeLocationCheckInFragmentCallback {
    override fun hideLoadingDialog() {}
    val args: BadgeDetailActivityArgs by navArgs()

    val badgeViewModel: BadgeDetailViewModel by viewModel()

    override fun setupViews() {
        // Location badges navigate on at once. setPopUpTo with inclusive true also removes that
        // destination from the back stack. The binding and location loading below still run
        // afterwards.
        if (args.badge.tierType == BadgeTierType.LOCATION) {
            // location badges continue straight to another destination
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.nav_badge_information, true)
                .build()
            // (the host's own controller: the container's view has none yet while the activity is created)
            (supportFragmentManager.findFragmentById(R.id.nav_host_badges) as androidx.navigation.fragment.NavHostFragment).navController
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
        val reward = Reward(-1, giftId = redeemCode)
        navigateWithTransition(BadgeDetailFragmentDirections.actionToRedemption(reward))
    }

    override fun showRewardById(id: Int) {
        val reward = Reward(id)
        navigateWithTransition(BadgeDetailFragmentDirections.actionToReward(reward))
    }

    val checkInViewModel: BadgeLocationCheckInViewModel by viewModel()

    private val badgesNavController get() = findNavController(R.id.nav_host_badges)

    private inline fun <reified F> shown(): F? = supportFragmentManager.findFragmentById(R.id.nav_host_badges)
        ?.childFragmentManager?.fragments?.filterIsInstance<F>()?.lastOrNull()

    /** The location screen: where it is, what to do there, and (while it is open to check in) the way to the scanner. */
    override fun onLocationLoaded(location: BadgeLocation) {
        val binding = shown<BadgeLocationFragment>()?.binding ?: return
        val address = location.address
        binding.appBar.title = location.headline.localize()
        binding.titleText.text = location.headline.localize()
        binding.subtitleText.text = if (!address?.floor.isNullOrEmpty()) "${address?.floor} ${address?.location.localize()}" else address?.location.localize()
        binding.descriptionText.text = location.body.localize()
        binding.footerLayout.visibility = if (location.enabled) android.view.View.VISIBLE else android.view.View.GONE
        // The check-in button goes with its footer: a place checked in already offers none.
        binding.actionButton.visibility = binding.footerLayout.visibility
        binding.actionButton.setOnClickListener { badgesNavController.navigate(BadgeLocationFragmentDirections.actionToCheckIn()) }
        // The map button, where the place has a map: its floor plan.
        val mapLink = address?.mapLink
        binding.fab.visibility = if (mapLink.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        binding.fab.setOnClickListener { badgesNavController.navigate(BadgeLocationFragmentDirections.actionToFloorPlan(binding.titleText.text.toString(), binding.subtitleText.text.toString(), mapLink!!)) }
    }

    /** A scanned code: the location's own code checks in, any other one is refused. */
    override fun onLocationsChecked(code: Event<String>) {
        val scanned = code.getContentIfNotHandled() ?: return
        val fragment = shown<BadgeLocationCheckInFragment>() ?: return
        if (scanned.isEmpty()) fragment.showFailureDialog(fragment) else checkInViewModel.checkIn()
    }

    override fun onCouponsReceived(success: Event<Unit>) {
        success.getContentIfNotHandled() ?: return
        badgesNavController.promptDialog("${appConstants.REQUEST_KEY_PROMPT_DIALOG}.location.check.in.success",
            getLocalizedString(R.string.success), "", getLocalizedString(R.string.general_ok), isCancelable = false)
    }

    override fun onDetailsLoaded(error: Event<ApiError>) {
        val apiError = error.getContentIfNotHandled() ?: return
        val fragment = shown<BadgeLocationCheckInFragment>() ?: return
        // An ordinary refusal (such as a place checked in already) gets the failure dialog; the app-wide gates handle the rest.
        if (BaseFragment.canAccess(fragment, apiError)) fragment.showFailureDialog(fragment)
    }

    /** After the success dialog: the last location done closes the badge; otherwise back to its locations, reloaded. */
    override fun onCheckInSuccess() {
        // Leaves the check-in screen (and the dialog above it, whose result this is).
        badgesNavController.popBackStack(R.id.badgeLocationCheckInFragment, true)
        // The badges list follows the check-in when one comes back to it.
        LiveEventBus.get<Any>("com.weldavik.app.refresh." + BadgesFragment::class.simpleName).post(Unit)
        val locations = badgeViewModel.badge.value?.locations.orEmpty()
        if (locations.count { it.checked == true } == locations.size - 1) {
            finish()
        } else {
            badgesNavController.popBackStack(R.id.badgeLocationDetailFragment, false)
            badgeViewModel.getBadgeDetail()
        }
    }
}
