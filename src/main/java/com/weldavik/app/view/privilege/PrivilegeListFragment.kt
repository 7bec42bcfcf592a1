/*
 * Shows a grid of privileges fed by PrivilegeListVM. setupViews makes the app bar close the
 * activity, attaches the adapter, picks the column count and maps swipe-to-refresh to a reload.
 * observeState collects the view model's list, refreshing, empty and favourites flows into the
 * adapter and views, and reloads when the dialog returns a result. The view model and adapter are
 * created lazily and shared by both methods.
 */
package com.weldavik.app.view.privilege

import adapters.PrivilegeAdapter

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import base.BaseFragment
import base.ScreenType

import com.weldavik.app.databinding.FragmentPrivilegeListBinding

import extensions.navigationClicks
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import extensions.setupWithVM

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import privilegelist.PrivilegeListVM

import util.navigationResult

class PrivilegeListFragment :
    BaseFragment<FragmentPrivilegeListBinding>() {

    private val viewModelLazy = viewModel<PrivilegeListVM>()
    /**
     * Created on first use and then reused, so the adapter attached in setupViews is the same one
     * the collectors later update.
     */
    private val adapterLazy = lazy { PrivilegeAdapter(this) }

    fun getViewModel(): PrivilegeListVM { return viewModelLazy.value }

    override fun loadPrivileges() { getViewModel().onLoadRewardList() }

    override fun setupViews() {
        binding.appBar.navigationClicks().subscribe { requireActivity().finish() }

        val recyclerView = binding.rewardsList.recyclerView
        recyclerView.setupWithVM(adapterLazy.value)
        val context = requireContext()
        // The when covers every screen type without an else, so a new type would have to get its
        // own column count here.
        val columnCount = when (windowInfo().screenType) {
            ScreenType.COMPACT -> 2
            ScreenType.MEDIUM, ScreenType.EXPANDED -> 3
        }
        recyclerView.layoutManager = GridLayoutManager(context, columnCount)

        binding.rewardsList.swipeRefresh.refreshes().subscribe { getViewModel().onLoadRewardList(false) }
    }

    override fun observeState() {
        // Collecting in the view lifecycle scope stops these collectors when the view is
        // destroyed, before binding could be touched without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().privilegeList.collect { adapterLazy.value.submitList(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().isRefreshing.collect { binding.rewardsList.swipeRefresh.isRefreshing = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // An empty result hides the grid rather than clearing it, so isVisible flips back when
            // items arrive.
            getViewModel().isEmpty.collect { binding.rewardsList.recyclerView.isVisible = !it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().favourites.collect { adapterLazy.value.setFavourites(it) }
        }

        // Reload once the privilege dialog reports a result
        findNavController()
            .navigationResult("PrivilegeListDialog", viewLifecycleOwner, false)
            .observe { getViewModel().onReloadRewardList() }
    }
}
