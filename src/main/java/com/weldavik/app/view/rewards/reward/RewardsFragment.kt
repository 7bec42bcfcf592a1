package com.weldavik.app.view.rewards.reward

import android.content.Context
import androidx.navigation.fragment.navArgs
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentRewardsBinding
import extensions.navigationClicks
import extensions.rightClicks
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import adapters.FragmentTabAdapter
import androidx.viewpager2.widget.ViewPager2
import app.navigation.actions.RewardFilterListener
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.viewModel.SharedRewardsViewModel
import app.ui.components.MenuAction
import com.weldavik.app.widget.base.observable.clicks

/**
 * Hosts the regular-rewards and special-offers lists as pages of one view pager. Both pages share
 * the activity-scoped SharedRewardsViewModel.
 */
open class RewardsFragment : BaseFragment<FragmentRewardsBinding>() {
    private val args: RewardsActivityArgs by navArgs()

    open val rewardsViewModel: SharedRewardsViewModel by activityViewModel()

    lateinit var callback : RewardFilterListener

    override fun onViewsReady() {
        binding.appBar.navigationClicks().subscribe {
            goBack()
        }
        // The filter of the page shown.
        binding.appBar.rightClicks().subscribe {
            if (binding.viewPager.currentItem == 0) callback.onApplyRegularFilter(binding.appBar)
            else callback.onApplySpecialOfferFilter(binding.appBar)
        }
        // The gift box (my redemptions), a member's button beside the filter.
        binding.appBar.binding.rightSecondaryButton.clicks().subscribe {
            callback.onClearFilters()
        }

            val adapter = FragmentTabAdapter(this@RewardsFragment)
                .apply {
                    // The order of these pages fixes the pager indices: 0 is regular rewards and 1
                    // is special offers. This matches RewardsStartTab.
                    addFragment(RewardsRegularListFragment(rewardsViewModel))
                    addFragment(RewardsSpecialOfferListFragment(rewardsViewModel))
                }


        binding.viewPager.adapter = adapter

        // Without a chosen tab yet, start on the tab the activity was opened with
        if (rewardsViewModel.selectedTabIndex.value == null) {
            // Only a RewardsActivity host carries a start tab. Any other host starts on the first
            // page.
            if (parentActivity is RewardsActivity) {
                rewardsViewModel.setSelectedTab((parentActivity as RewardsActivity).navigator.startTab.index)
            } else {
                rewardsViewModel.setSelectedTab(0)
            }
        }

        TabLayoutMediator(binding.tabBar, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.rewards_tab_bonus_points else R.string.rewards_tab_special_offers)
        }.attach()

        // Swipes are fed back to setSelectedTab, so the view model follows the visible page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(item: Int) {
                rewardsViewModel.setSelectedTab(item)
            }
        })
    }

    override fun onAfterViewsReady() {
        with(rewardsViewModel) {
            // userBalance's observer: a member is shown the gift box's button, a guest is not.
            isGiftBoxEnabled.observe(viewLifecycleOwner) { binding.appBar.rightSecondaryButtonType = if (it) MenuAction.REWARD else MenuAction.NONE }
            // The pager shows the chosen tab; a failed load shows the error.
            selectedTabIndex.observe(viewLifecycleOwner) { index -> if (index != null) binding.viewPager.currentItem = index }
            getRewardListFail.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { checkAccess(it, true) } }
            // A filter set on the filter screens (or kept over a reload) is applied to its list.
            normalRewardsFilter.observe(viewLifecycleOwner) { applyRegularRewardFilter(it) }
            specialOfferRewardsFilter.observe(viewLifecycleOwner) { applySpecialOfferRewardFilter(it) }
        }


    }

    override fun onVisible() {

    }


    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement RewardFilterListener, because the right app-bar button calls
            // it. Otherwise attaching fails with ClassCastException.
            callback = context as RewardFilterListener
        } catch ( e:ClassCastException ) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

}
