package com.weldavik.app.view.happenings

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.setupAdapter
import app.happening.Happenings
import app.happenings.detail.FragmentCallback
import app.happenings.detail.StoreDetailAction
import app.screen.TrackingName
import app.ui.adapters.HappeningsAdapter
import app.view.base.BaseFragment
import app.view.base.WindowSize
import app.viewmodel.HappeningViewModel
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentHappeningsListBinding
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store

/**
 * type selects both the tracking name and what this list loads.
 */
class HappeningsListFragment(private val type: HappeningType) : BaseFragment<FragmentHappeningsListBinding>() {
    lateinit var fragmentCallback: FragmentCallback
    /**
     * Any type outside the four listed is tracked as TrackingName.NONE.
     */
    private val screen = when (type) {
        HappeningType.ALL -> TrackingName.VIEW_HAPPENINGS_ALL
        HappeningType.TENANT_NEWS -> TrackingName.VIEW_HAPPENINGS_SPECIAL_PICKS
        HappeningType.MALL_EVENTS -> TrackingName.VIEW_HAPPENINGS_PROMOTIONS
        HappeningType.DINING_PROMOTIONS -> TrackingName.VIEW_HAPPENINGS_FOODIE
        else -> TrackingName.NONE
    }
    private val tag = "HappeningsListFragment"

    /**
     * Scoped to this fragment, so each tab keeps its own list.
     */
    val happeningViewModel: HappeningViewModel by viewModels(ownerProducer = {this})
    private val recyclerState: HappeningsAdapter by lazy{
        HappeningsAdapter{
            onItemClick(it)
        }
    }

    fun onItemClick(item: Happenings) {
        // Throws ClassCastException if the host implements FragmentCallback but is not a
        // HappeningsActivity.
        val activity = fragmentCallback as HappeningsActivity
        when(item.happeningType){
            // Tenant news and dining promotions open store detail, using happeningId as the store
            // id. All other types open HappeningsDetailFragment with an "id" argument.
            HappeningType.TENANT_NEWS, HappeningType.DINING_PROMOTIONS -> {
                activity.findNavController(R.id.homeHostFragment).navigate(
                    StoreDetailAction(
                        Store(item.happeningId),
                        item.happeningType
                    )
                )
            }
            else -> {
                activity.findNavController(R.id.homeHostFragment).
                navigate(R.id.HappeningsDetailFragment, bundleOf("id" to item.happeningId), null, null)
            }
        }
    }

    override fun onViewsReady() {
        // setup the recyclerState view
        binding.recyclerView.apply {
            recyclerState.apply {
                // Load-more runs the same path as pull-to-refresh.
                loadMoreEvents.subscribe {
                    loadData()
                }
                retryEvents.subscribe {
                    happeningViewModel.items.setValue(type)
                }
            }
            setupAdapter(recyclerState)
            // COMPACT windows get one column. MEDIUM and EXPANDED both get two.
            layoutManager = when(parentActivity.windowSize){
                WindowSize.COMPACT -> GridLayoutManager(requireContext(), 1)
                WindowSize.MEDIUM -> GridLayoutManager(requireContext(), 2)
                WindowSize.EXPANDED -> GridLayoutManager(requireContext(), 2)
            }
        }

        binding.swipeRefreshLayout.refreshes().subscribe {
            loadData()
        }
    }

    override fun onAfterViewsReady() {
        // Observed with the fragment as owner. The items replace the list and stop the refresh
        // spinner.
        happeningViewModel.done.observe(this){
            recyclerState.submitItems(it.toMutableList())
            recyclerState.notifyLoadComplete()
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Empty results keep any existing items. The no-data state is shown only when the list is
        // still empty.
        happeningViewModel.pending.observe(viewLifecycleOwner){
            binding.swipeRefreshLayout.isRefreshing = false
            if(!it.isNullOrEmpty()) {
                recyclerState.submitItems(it)
                recyclerState.notifyLoadCompleteWithData(true)
            } else {
                if(recyclerState.itemCount == 0){
                    recyclerState.notifyLoadCompleteWithData(false)
                }
            }
        }
    }

    /**
     * The spinner follows visibility, not whether a load is actually running.
     */
    override fun onVisible() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun onHidden() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement FragmentCallback fail at attach time, before any item click
        // can cast them.
        try {
            fragmentCallback = context as FragmentCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    override fun getScreenType(): TrackingName = screen

    override fun getScreenName(): String = tag

    /**
     * The tab's type is passed before loadHappenings is triggered.
     */
    override fun loadData() {
        happeningViewModel.items.setValue(type)
        happeningViewModel.loadHappenings()
    }
}
