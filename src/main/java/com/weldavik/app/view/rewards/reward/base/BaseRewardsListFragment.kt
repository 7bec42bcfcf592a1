package com.weldavik.app.view.rewards.reward.base

import adapters.BaseRewardsAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import callbacks.RewardsListCallback
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.weldavik.app.databinding.FragmentRewardsListBinding
import com.weldavik.app.model.rewards.Reward
import extensions.setup
import app.view.base.BaseFragment
import app.view.base.WindowSize
import app.viewmodel.RewardsViewModel

/**
 * The hosting context must implement RewardsListCallback, or onAttach throws.
 */
abstract class BaseRewardsListFragment(
    private val rewardViewModel: RewardsViewModel
) :
    BaseFragment<FragmentRewardsListBinding>() {

    override val screenName: String = "RewardsListFragment"

    /**
     * Created once per fragment instance and reused on every onViewsReady.
     */
    private val adapter by lazy {
        BaseRewardsAdapter(this)
    }

    lateinit var fragmentCallback: RewardsListCallback

    override fun onViewsReady() {

        binding.recyclerView.apply {
            setup(this@BaseRewardsListFragment.adapter)
            // Two columns on compact screens, three on wider ones
            layoutManager = GridLayoutManager(
                requireContext(),
                when (parentActivity.windowSize) {
                    WindowSize.COMPACT -> 2
                    WindowSize.MEDIUM, WindowSize.EXPANDED -> 3
                }
            )
        }

        // Each pull-to-refresh asks the view model to reload available rewards. The spinner is
        // switched on in onVisible and off in onBack.
        binding.swipeRefreshLayout.refreshes()
            .subscribe {
                rewardViewModel.getAvailableRewards()
            }
    }

    override fun onVisible() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Scrolls to the tapped position first, then passes the item and any shared element views to
     * the host.
     */
    fun onRewardClicked(item: Reward, position: Int, vararg sharedElements: View?) {
        binding.recyclerView.scrollToPosition(position)
        fragmentCallback.onRewardSelected(item, *sharedElements)
    }

    override fun onBack() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the callback fails here at attach time, not later on the first click.
        fragmentCallback = try {
            context as RewardsListCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
