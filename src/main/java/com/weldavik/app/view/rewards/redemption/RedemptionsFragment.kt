package com.weldavik.app.view.rewards.redemption

import adapters.FragmentTabAdapter
import app.view.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentRedemptionsBinding
import extensions.backClicks
import extensions.newRedemptionsListFragment
import app.model.status.CouponStatus
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.viewmodel.SearchViewModel

/**
 * Hosts three redemption lists as tabs and refreshes them when a redemption changes elsewhere.
 */
class RedemptionsFragment : BaseFragment<FragmentRedemptionsBinding>() {

    lateinit var tabAdapter: FragmentTabAdapter

    private val viewModel: SearchViewModel by lazy { getViewModel() }

    override
    fun onViewsReady() {

        binding.appBar.backClicks().subscribe { requireActivity().onBackPressed() }

        // Tab order AVAILABLE, USED, EXPIRED must match the title mapping below, which picks
        // titles by position only.
        tabAdapter = FragmentTabAdapter(this).apply {
            addFragment(newRedemptionsListFragment(CouponStatus.AVAILABLE))
            addFragment(newRedemptionsListFragment(CouponStatus.USED))
            addFragment(newRedemptionsListFragment(CouponStatus.EXPIRED))
        }
        binding.viewPager.adapter = tabAdapter

        // Positions 0 and 1 have their own titles; position 2, and any tab added later, falls into
        // the else branch.
        TabLayoutMediator(binding.tabBarLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getLocalizedString(R.string.string276)
                1 -> getLocalizedString(R.string.string284)
                else -> getLocalizedString(R.string.string278)
            }
        }.attach()
    }

    override fun onAfterViewsReady() {

        // refresh the tabs when a redemption was changed on the detail screen
        LiveEventBus.get<Any>("com.weldavik.app.refresh." + RedemptionDetailActivity::class.simpleName).observe(viewLifecycleOwner) { tabAdapter.notifyDataSetChanged() }

        // A refresh event always jumps back to the first tab, the AVAILABLE list.
        viewModel.refreshEvent.observe(this) { binding.viewPager.currentItem = 0 }
    }
}
