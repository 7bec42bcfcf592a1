package com.weldavik.app.view.rewards.reward

import android.content.Context
import androidx.navigation.fragment.navArgs
import app.view.base.BaseFragment
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentRewardsBinding
import com.weldavik.app.viewmodel.SharedViewModel
import extensions.getDimen
import extensions.onInset
import extensions.onLeftClick
import extensions.onRightClick
import livedata.onNext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pageevents.onChange
import app.adapter.BaseBindingAdapter
import app.navigation.actions.RewardFilterListener
import app.navigation.actions.RewardsActivityArgs
import app.navigation.actions.RewardsScreenObserver
import tabs.TabBarMediator
import utils.EventBus
import app.viewmodel.RewardsViewModel

/**
 * Hosts the regular-rewards and special-offers lists as pages of one view pager. Both pages share
 * the activity-scoped RewardsViewModel.
 */
open class RewardsFragment : BaseFragment<FragmentRewardsBinding>() {
    private val args: RewardsActivityArgs by navArgs()

    private val viewModel: RewardsViewModel by activityViewModel()
    private val sharedViewModel: SharedViewModel by inject()

    lateinit var callback : RewardFilterListener

    /**
     * This is open so a subclass can supply another view model. Every use in this class goes
     * through this getter, not the field.
     */
    open fun getRewardsViewModel() : RewardsViewModel { return viewModel }

    override fun onViewsReady() {
        binding.appBar.onLeftClick().subscribe {
            onBack()
        }
        binding.appBar.onRightClick().subscribe {
            callback.openFilter()
        }

        binding.shadowLayout.setRadius(requireContext().getDimen(R.dimen.rounded_horizontal))
        binding.shadowLayout.onInset().subscribe {
            binding.viewPager.callDelayed(200) { scrollToTop() }
        }

            val adapter = BaseBindingAdapter(this@RewardsFragment)
                .apply {
                    // The order of these pages fixes the pager indices: 0 is regular rewards and 1
                    // is special offers. This matches RewardsStartTab.
                    addFragment(RewardsRegularListFragment(getRewardsViewModel()))
                    addFragment(RewardsSpecialOfferListFragment(getRewardsViewModel()))
                }


        binding.viewPager.adapter = adapter

        // Without a chosen tab yet, start on the tab the activity was opened with
        if (getRewardsViewModel().selectionView.value == null) {
            // Only a RewardsActivity host carries a start tab. Any other host starts on the first
            // page.
            if (parentActivity is RewardsActivity) {
                getRewardsViewModel().selectReward((parentActivity as RewardsActivity).rewardsViewModel.value.startTab.index)
            } else {
                getRewardsViewModel().selectReward(0)
            }
        }

        // This callback needs a RewardsActivity host. Under any other host the cast throws
        // ClassCastException when a tab is chosen.
        TabBarMediator(binding.tabBar, binding.viewPager) {
            (requireActivity() as RewardsActivity).selectedTab = it
        }.attach()

        // Swipes are fed back to selectReward, so the view model follows the visible page.
        binding.viewPager.onChange().subscribe { item ->
            getRewardsViewModel().selectReward(item)
        }
    }

    override fun onAfterViewsReady() {
        // The key is built from RewardsFragment's simple name, not the runtime class. Subclasses
        // therefore reload on the same event.
        EventBus.get("com.weldavik.app.refresh." + RewardsFragment::class.simpleName)
            .observe(this@RewardsFragment) {
                loadData()
            }

        with(getRewardsViewModel()) {
            // userBalance is bound to the fragment's lifecycle and the rest to the view's. Each
            // source passes its own index, 0 to 7, to RewardsScreenObserver.
            userBalance.observe(this@RewardsFragment, RewardsScreenObserver(this@RewardsFragment, 0))
            errorMessage.observe(viewLifecycleOwner, RewardsScreenObserver(this@RewardsFragment, 1))
            pointsBalance.observe(viewLifecycleOwner, RewardsScreenObserver(this@RewardsFragment, 2))
            regularRewardsFilter.observe(viewLifecycleOwner, RewardsScreenObserver(this@RewardsFragment, 3))
            specialOffersFilter.observe(viewLifecycleOwner, RewardsScreenObserver(this@RewardsFragment, 4))
            rewardCategories.observe(viewLifecycleOwner, RewardsScreenObserver(this@RewardsFragment, 5))
            pointsTransaction.observe(viewLifecycleOwner, RewardsScreenObserver(this@RewardsFragment, 6))
            pageState.observe(viewLifecycleOwner, RewardsScreenObserver(this@RewardsFragment, 7))
        }


    }

    override fun onVisible() {

    }

    final override fun onBack() {
        super.onBack()
    }

    override fun loadData() {
        mainViewModel.user.onNext()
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
