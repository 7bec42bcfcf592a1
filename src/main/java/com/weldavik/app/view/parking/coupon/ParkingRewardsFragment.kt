/*
 * Shows the parking version of the rewards screen on top of RewardsFragment's layout and binding.
 * It restyles the app bar's right points button in the brand colour and hides the shadow. It pages
 * between a regular and a special offer list, and both lists get the one ParkingRewardsViewModel.
 * loadData starts the fetch. Once the views are ready, a refresh event, the loading flag and a
 * failure event all feed back through that view model.
 */
package com.weldavik.app.view.parking.coupon

import android.content.res.ColorStateList
import android.view.Gravity
import app.ui.components.MenuAction
import app.ui.components.NavigationIconMode
import adapters.FragmentTabAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import app.colors.ColorsProvider
import com.weldavik.app.R
import com.weldavik.app.view.rewards.reward.RewardsFragment
import com.weldavik.app.view.parking.viewmodel.ParkingRewardsViewModel
import com.weldavik.app.widget.base.observable.clicks
import utils.DimenUtils
import com.tormera.ui_utils.extension.gone
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParkingRewardsFragment(

) : RewardsFragment() {
    /**
     * Resolved from Koin on first use.
     */
    val themeColors: ColorsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ColorsProvider>()
    }

    /**
     * Owned by this fragment, so both page fragments receive this same instance through their
     * constructors, or from this fragment when Android makes them again.
     */
    override val rewardsViewModel: ParkingRewardsViewModel by viewModel(ownerProducer = { this })

    override fun onViewsReady() {
        super.onViewsReady()
        binding.appBar.apply {
            leftButtonType = NavigationIconMode.BACK
            rightButtonType = MenuAction.POINTS
            binding.rightButton.apply {
                setTextColor(themeColors.brand)
                iconTint = ColorStateList.valueOf(themeColors.brand)
                // The dimension resource comes back as a Float, and toInt truncates it to whole
                // pixels.
                iconPadding = DimenUtils.dimension(requireContext(), R.dimen.parking_rewards_points_icon_padding).toInt()
                // Scaling changes only how the button is drawn, not the space it takes in the
                // layout.
                scaleX = 0.7f
                scaleY = 0.7f
                gravity = Gravity.END
            }
            rightSecondaryButtonType = MenuAction.NONE
            clicks().subscribe { }
        }
        binding.shadowLayout.gone()
        val adapter = FragmentTabAdapter(this)
        adapter.addFragment(ParkingRewardsRegularListFragment(rewardsViewModel))
        adapter.addFragment(ParkingRewardsSpecialOfferListFragment(rewardsViewModel))
        binding.viewPager.adapter = adapter
    }

    /**
     * Overridden with no super call, so the base class's onVisible body does not run here.
     */
    override fun onVisible() {

    }

    override fun onAfterViewsReady() {
        // The key ends in RewardsFragment's simple name, not this class's, so a refresh posted for
        // the base rewards screen also reloads this list. The observer ends with the view's
        // lifecycle.
        LiveEventBus.get<Any>("com.weldavik.app.refresh.${RewardsFragment::class.simpleName}").observe(viewLifecycleOwner) {
            rewardsViewModel.getRewardList()
        }
        rewardsViewModel.isLoading.observe(viewLifecycleOwner) {
            // peekContent reads the value even after it was handled, so every emission sets
            // visibility.
            setVisible(it.peekContent())
        }
        // getContentIfNotHandled hands out a failure only once, so a replay after the view is made
        // again does not repeat checkAccess.
        rewardsViewModel.getRewardListFail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { checkAccess(it, true) }
        }
    }

    override fun loadData() {
        // The base work runs first, then the parking reward list is requested.
        super.loadData()
        rewardsViewModel.getRewardList()
    }
}
