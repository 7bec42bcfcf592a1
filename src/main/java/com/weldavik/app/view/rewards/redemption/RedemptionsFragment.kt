/*
 * Shows a screen with a back action and three tabbed pages, each a redemptions list for available,
 * used or expired rewards, in a view pager whose tabs get their labels from a mediator. After the
 * views are ready, the shown page follows the page index that the view model publishes, so setting
 * that value switches the tab.
 */
package com.weldavik.app.view.rewards.redemption

import adapters.FragmentTabAdapter
import app.view.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentRedemptionsBinding
import extensions.backClicks
import extensions.newRedemptionsListFragment
import com.weldavik.app.model.enums.rewards.RewardStatus
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.weldavik.app.viewModel.SharedRedemptionsViewModel

class RedemptionsFragment : BaseFragment<FragmentRedemptionsBinding>() {

    lateinit var tabAdapter: FragmentTabAdapter

    private val redemptionsViewModel: SharedRedemptionsViewModel by lazy { getViewModel() }

    override
    fun onViewsReady() {

        // A back tap is handed to the activity's own back handling.
        binding.appBar.backClicks().subscribe { requireActivity().onBackPressed() }

        // Pages are added in the order available, used, expired, which must match positions 0, 1
        // and the rest in the tab labels below; reordering one means reordering the other.
        tabAdapter = FragmentTabAdapter(this).apply {
            addFragment(newRedemptionsListFragment(RewardStatus.AVAILABLE))
            addFragment(newRedemptionsListFragment(RewardStatus.USED))
            addFragment(newRedemptionsListFragment(RewardStatus.EXPIRED))
        }
        binding.viewPager.adapter = tabAdapter

        // Position 0 and 1 get their own labels, and every other position, here only 2, gets the
        // third; attach() is what creates the tabs and keeps them in step with the pager.
        TabLayoutMediator(binding.tabBar, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getLocalizedString(R.string.string276)
                1 -> getLocalizedString(R.string.string284)
                else -> getLocalizedString(R.string.string278)
            }
        }.attach()
    }

    override fun onAfterViewsReady() {

        // The page the view model names is shown.
        redemptionsViewModel.viewPagerCurrentPage.observe(viewLifecycleOwner) { binding.viewPager.currentItem = it }
    }
}
