/*
 * Shows rewards in a two-column grid for an abstract page whose subclasses share the adapter,
 * refresh and click handling written here. The view model comes from the constructor or, when
 * Android recreates the page without arguments, from the parent RewardsFragment. Item clicks flow
 * from RewardsAdapter into onItemClick, which scrolls the grid and forwards the click to the host
 * activity's RewardClickListener. That listener is captured in onAttach, so clicks can only be
 * handled after attach.
 */
package com.weldavik.app.view.rewards.reward.base

import com.weldavik.app.adapter.RewardsAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import rewardlist.RewardClickListener
import com.weldavik.app.databinding.FragmentRewardsListBinding
import com.weldavik.app.model.rewards.Reward
import app.view.base.BaseFragment
import com.weldavik.app.viewModel.SharedRewardsViewModel
import com.weldavik.app.view.rewards.reward.RewardsFragment

abstract class BaseRewardsListFragment(
    private val pagerViewModel: SharedRewardsViewModel? = null
) :
    BaseFragment<FragmentRewardsListBinding>(), RewardsAdapter.AdapterCallback {

    /** The pager's view model; a page that Android makes again, with no arguments, takes it from its pager. */
    val rewardViewModel: SharedRewardsViewModel get() = pagerViewModel ?: (requireParentFragment() as RewardsFragment).rewardsViewModel

    override val screenName: String = "RewardsListFragment"

    /**
     * Built once, on first use, with this fragment as its callback.
     */
    val adapter by lazy {
        RewardsAdapter(this)
    }

    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentCallback: RewardClickListener

    override fun onViewsReady() {

        binding.recyclerView.apply {
            // The qualified name is needed because inside apply a bare adapter would be the
            // RecyclerView's own property.
            adapter = this@BaseRewardsListFragment.adapter
            // Two columns
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        // Each pull-to-refresh asks the view model to reload available rewards. The spinner is
        // switched on in onVisible and off in hideLoading.
        binding.swipeRefresh.setOnRefreshListener {
                rewardViewModel.getRewardList()
            }
    }

    override fun onVisible() {
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * The grid scrolls to the clicked item first, then the clicked views are passed on unchanged.
     */
    override fun onItemClick(item: Reward, position: Int, vararg view: View) {
        binding.recyclerView.scrollToPosition(position)
        fragmentCallback.onRewardClick(item, *view)
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity, not a parent fragment, must implement RewardClickListener; otherwise
        // attach fails with a new ClassCastException.
        fragmentCallback = try {
            context as RewardClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
