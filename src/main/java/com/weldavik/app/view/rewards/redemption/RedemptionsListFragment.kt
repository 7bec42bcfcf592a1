package com.weldavik.app.view.rewards.redemption

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.view.base.BaseFragment
import app.view.base.WindowSize
import app.navigation.rewards.CarSelectionCallback
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentRedemptionListBinding
import com.weldavik.app.model.rewards.Reward
import extensions.setup
import layout.GridSpanSizeLookup
import app.model.status.CouponStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.adapters.RedemptionsAdapter
import app.screen.TrackingName
import app.viewmodel.SearchViewModel

/**
 * One tab's list of redemptions, filtered by the status passed in the arguments.
 */
open class RedemptionsListFragment : BaseFragment<FragmentRedemptionListBinding>() {

    lateinit var fragmentCallback: CarSelectionCallback

    /**
     * The "status" argument must hold a CouponStatus, or the cast throws on first access.
     */
    open val status: CouponStatus by lazy { requireArguments().getSerializable("status") as CouponStatus }

    private val tracking: TrackingName by lazy { TrackingName.forClass(clazz = RedemptionDetailActivity::class.java) }

    override val logTag: String = "RedemptionsListFragment"

    private val viewModel: SearchViewModel by viewModel()

    private val adapter: RedemptionsAdapter by lazy { RedemptionsAdapter(this) }

    override
    fun getTrackingName(): TrackingName = tracking

    override
    fun onViewsReady() {

        binding.recyclerView.run {
            setup(this@RedemptionsListFragment.adapter)
            // The column count follows the window size: 1 on COMPACT, 2 on MEDIUM and EXPANDED.
            layoutManager = GridLayoutManager(requireContext(), when (requireBaseActivity().windowSize) {
                WindowSize.COMPACT -> 1
                WindowSize.MEDIUM, WindowSize.EXPANDED -> 2
            }).apply {
                spanSizeLookup = GridSpanSizeLookup(recyclerView = this@run, layoutManager = this, columns = 2)
            }
        }

        // Pull-to-refresh reloads only this tab's status.
        binding.swipeRefreshLayout.refreshes().subscribe { loadData() }

        binding.placeholderView.run {
            setBadgeId(R.drawable.icon_coupon)
            title = getLocalizedString(R.string.string703)
            // AVAILABLE, and any other status not listed, gets the default empty-list text.
            body = when (this@RedemptionsListFragment.status) {
                CouponStatus.USED -> getLocalizedString(R.string.string708)
                CouponStatus.EXPIRED -> getLocalizedString(R.string.string702)
                else -> getLocalizedString(R.string.string701)
            }
            positiveButtonText = ""
            isNegativeButtonEnabled = false
        }
    }

    override fun onAfterViewsReady() {

        // The key uses the runtime class name, so one post to this key reloads every attached
        // list, and a subclass listens on its own key.
        LiveEventBus.get<Any>("com.weldavik.app.refresh." + this::class.simpleName).observe(viewLifecycleOwner) { loadData() }

        viewModel.run {
            loading.observe(viewLifecycleOwner) { isLoading -> if (isLoading) showLoadingDialog() else hideLoadingDialog() }

            error.observe(viewLifecycleOwner) { errorCode -> if (errorCode != null) { hideLoadingDialog(); showErrorDialog(errorCode) } }
        }
    }

    /**
     * The host activity must implement CarSelectionCallback; attaching to any other context throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {

        super.onAttach(context)

        try {
            fragmentCallback = context as CarSelectionCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override
    fun loadData() {

        viewModel.loadRedemptions(status = status)
    }

    /**
     * Loading is shown as the swipe-refresh spinner, not a dialog; final so subclasses keep this
     * behaviour.
     */
    final override fun showLoadingDialog() { binding.swipeRefreshLayout.isRefreshing = true }

    fun onRewardSelected(item: Reward, position: Int, vararg views: View) {

        // Scrolls first so the selected card is on screen when it and its views go to the host.
        binding.recyclerView.scrollToPosition(position)

        // The copy carries this tab's status, so the host knows which list the item came from.
        fragmentCallback.onCarSelected(item.copy(status = status), *views)
    }

    final override fun hideLoadingDialog() { binding.swipeRefreshLayout.isRefreshing = false }
}
