/*
 * Shows one tab's happenings of a single type in a paged grid. loadData sets that type on its view
 * model and then fetches, and each page of results replaces the adapter's data. The placeholder
 * follows the adapter's item count, and swipe to refresh reloads. Item clicks navigate through the
 * host activity's nav controller to a store detail or a happening detail.
 */
package com.weldavik.app.view.happenings

import android.content.Context
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.weldavik.app.model.happenings.Happenings
import app.happenings.detail.FragmentCallback
import app.happenings.detail.StoreDetailAction
import app.screen.TrackingName
import com.weldavik.app.adapter.HappeningsAdapter
import app.view.base.BaseFragment
import com.weldavik.app.viewModel.SharedHappeningsViewModel
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentHappeningsListBinding
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import android.view.View
import app.view.base.WindowSize
import com.tormera.ui_utils.adapter.BasePageListAdapter.Companion.itemCountResult

class HappeningsListFragment(type: HappeningType? = null) : BaseFragment<FragmentHappeningsListBinding>() {
    // Kept in the arguments, so a tab that the fragment manager recreates without it keeps its type.
    init { if (type != null) arguments = bundleOf("type" to type) }
    /**
     * Requires the "type" argument: requireArguments throws if none are set.
     */
    private val type get() = requireArguments().getSerializable("type") as HappeningType
    /**
     * Set in onAttach, so it is usable only after the fragment is attached.
     */
    lateinit var fragmentCallback: FragmentCallback
    /**
     * Tracking name per type. Any other type is tracked as NONE.
     */
    override val screen get() = when (type) {
        HappeningType.ALL -> TrackingName.VIEW_HAPPENINGS_ALL
        HappeningType.TENANT_NEWS -> TrackingName.VIEW_HAPPENINGS_SPECIAL_PICKS
        HappeningType.MALL_EVENTS -> TrackingName.VIEW_HAPPENINGS_PROMOTIONS
        HappeningType.DINING_PROMOTIONS -> TrackingName.VIEW_HAPPENINGS_FOODIE
        else -> TrackingName.NONE
    }
    private val tag = "HappeningsListFragment"

    /**
     * Koin scopes this to the fragment, so each tab has its own instance holding its own type.
     */
    val happeningViewModel: SharedHappeningsViewModel by viewModel()
    /**
     * Created on first use in onViewsReady, once a context exists. Clicks are forwarded to
     * onItemClick.
     */
    private val happeningsAdapter: HappeningsAdapter by lazy{
        HappeningsAdapter(requireContext(), parentActivity.localeManager, object : HappeningsAdapter.AdapterCallback {
            override fun onItemClick(item: Happenings) = this@HappeningsListFragment.onItemClick(item)
        })
    }

    /**
     * The host must be a HappeningsActivity, since the callback is cast to it here.
     */
    fun onItemClick(item: Happenings) {
        val activity = fragmentCallback as HappeningsActivity
        when(item.promotionType){
            // Tenant news and dining promotions open the store's detail, the happening's id being
            // the store's. All other types open the happening's detail.
            HappeningType.TENANT_NEWS, HappeningType.DINING_PROMOTIONS -> {
                activity.findNavController(R.id.nav_host_fragment).navigate(
                    StoreDetailAction(
                        Store(item.id),
                        item.promotionType
                    )
                )
            }
            else -> {
                activity.findNavController(R.id.nav_host_fragment).
                navigate(HappeningsFragmentDirections.actionToDetail(item.id))
            }
        }
    }

    override fun onViewsReady() {
        // setup the recycler view
        binding.recyclerView.apply {
            adapter = happeningsAdapter
            // Compact windows get one column. Medium and expanded windows get two.
            layoutManager = when(parentActivity.windowSizeClass){
                WindowSize.COMPACT -> GridLayoutManager(requireContext(), 1)
                WindowSize.MEDIUM -> GridLayoutManager(requireContext(), 2)
                WindowSize.EXPANDED -> GridLayoutManager(requireContext(), 2)
            }
        }
        binding.placeholder.messageText.text = getString(R.string.happening_list_empty)
        binding.placeholder.actionButton.visibility = View.GONE

        // A refresh runs loadData again, which resets the type and fetches anew.
        binding.swipeRefresh.setOnRefreshListener {
            loadData()
        }
    }

    override fun onAfterViewsReady() {
        // Each page of happenings replaces the list and stops the refresh spinner.
        happeningViewModel.happenings.observe(viewLifecycleOwner){
            happeningsAdapter.submitData(lifecycle, it)
            binding.swipeRefresh.isRefreshing = false
        }

        // The no-data state is shown only while the list is empty.
        happeningsAdapter.itemCountResult().subscribe { hasItems -> binding.placeholder.root.visibility = if (hasItems) View.GONE else View.VISIBLE }
    }

    /**
     * The spinner shows whenever the tab becomes visible, until new data or hideLoading clears it.
     */
    override fun onVisible() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Fails attachment with a ClassCastException unless the host implements FragmentCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            fragmentCallback = context as FragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override val screenName: String get() = tag

    override fun loadData() {
        // The type is set first, so that getHappeningsList fetches for this tab's type.
        happeningViewModel.type.value = type
        happeningViewModel.getHappeningsList()
    }
}
