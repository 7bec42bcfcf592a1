/*
 * Lists the rewards of one status in a single-column list with pull-to-refresh, shows a
 * placeholder when the list is empty, and passes item taps to the host activity. The "status"
 * argument drives the tracking name, the placeholder body, the adapter and the load request.
 * loadData asks the view model for that status's list; its loading events start or stop the
 * refresh spinner, and each redemptions list it publishes replaces the adapter's contents.
 */
package com.weldavik.app.view.rewards.redemption

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.view.base.BaseFragment
import app.nav.args.RedemptionRewardClickListener
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentRedemptionListBinding
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.adapter.RedemptionsAdapter
import com.weldavik.app.model.enums.rewards.RewardStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen.TrackingName
import com.weldavik.app.viewModel.SharedRedemptionsViewModel

open class RedemptionsListFragment : BaseFragment<FragmentRedemptionListBinding>(), RedemptionsAdapter.AdapterCallback {

    lateinit var fragmentCallback: RedemptionRewardClickListener

    /**
     * The "status" argument must hold a RewardStatus, or the cast throws on first access.
     */
    open val status: RewardStatus by lazy { requireArguments().getSerializable("status") as RewardStatus }

    /**
     * USED and EXPIRED map to their own screen names, and any other status, AVAILABLE included,
     * falls to the available one; lazy, so status is first read only once arguments can be.
     */
    private val tracking: TrackingName by lazy {
        when (status) { RewardStatus.USED -> TrackingName.VIEW_GIFT_BOX_USED; RewardStatus.EXPIRED -> TrackingName.VIEW_GIFT_BOX_EXPIRED; else -> TrackingName.VIEW_GIFT_BOX_AVAILABLE }
    }

    override val fragmentTag: String = "RedemptionsListFragment"

    private val redemptionsViewModel: SharedRedemptionsViewModel by viewModel()

    /**
     * Lazy because it needs status, which reads the arguments, and because it passes this fragment
     * as the item callback.
     */
    protected val adapter: RedemptionsAdapter by lazy { RedemptionsAdapter(status, this) }

    override val screen: TrackingName get() = tracking

    override
    fun onViewsReady() {

        binding.recyclerView.run {
            adapter = this@RedemptionsListFragment.adapter
            // One column
            layoutManager = GridLayoutManager(requireContext(), 1)
        }

        // A pull asks for the list again; the spinner it starts stops only when the view model
        // sends a false loading event.
        binding.refreshLayout.setOnRefreshListener { loadData() }

        binding.placeholder.run {
            badgeId = R.drawable.icon_coupon
            title = getLocalizedString(R.string.string703)
            // The empty-state body depends on the tab: used and expired have their own text, and
            // any other status gets the available text.
            body = when (this@RedemptionsListFragment.status) {
                RewardStatus.USED -> getLocalizedString(R.string.string708)
                RewardStatus.EXPIRED -> getLocalizedString(R.string.string702)
                else -> getLocalizedString(R.string.string701)
            }
            positiveButtonText = ""
            setNegativeButtonEnabled(false)
        }
    }

    override fun onAfterViewsReady() {

        redemptionsViewModel.run {
            // True shows the spinner through onVisible and false hides it; an event whose content
            // was already taken yields null and is skipped by ?.let.
            isLoading.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { if (it) onVisible() else hideLoading() } }

            // The list of this tab, or the placeholder when it is empty.
            redemptions.observe(viewLifecycleOwner) { list -> adapter.replaceAll(list); binding.placeholder.isVisible = list.isEmpty() }
        }
    }

    /**
     * The host activity must implement RedemptionRewardClickListener; attaching to any other context throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {

        super.onAttach(context)

        try {
            fragmentCallback = context as RedemptionRewardClickListener
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override
    fun loadData() {

        // The request carries this tab's status, so each tab loads only its own list.
        redemptionsViewModel.getRedemptionList(status = status)
    }

    /**
     * Both spinner methods are final, so subclasses of this open class cannot change how loading
     * is shown.
     */
    final override fun onVisible() { binding.refreshLayout.isRefreshing = true }

    override fun onItemClick(item: Reward, position: Int, vararg views: View) {

        // The list moves to the tapped position before the host is told.
        binding.recyclerView.scrollToPosition(position)

        // The reward is copied with this tab's status, so the host gets the tab's status even when
        // the item carries another; the views are passed on unchanged.
        fragmentCallback.onRedemptionClick(item.copy(status = status), *views)
    }

    final override fun hideLoading() { binding.refreshLayout.isRefreshing = false }
}
