package com.weldavik.app.view.badges.base

import android.content.Context
import android.view.View
import androidx.navigation.fragment.findNavController
import app.adapter.BaseBindingAdapter
import app.badges.BadgesListListener
import app.badges2.SortOptionViewModel
import app.dialog.getResultListener
import app.view.base.BaseFragment
import app.viewmodel.PreferencesViewModel
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentBadgesListBinding
import com.weldavik.app.model.badges.Badge
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseBadgesListFragment : BaseFragment<FragmentBadgesListBinding>() {

    lateinit var fragmentCallback: BadgesListListener

    abstract val itemsStore: SortOptionViewModel


    private val viewModel by viewModel<PreferencesViewModel>()

    abstract val adapter: BaseBindingAdapter

    abstract val key: String
    /**
     * This shows the refresh spinner. onBack below is what hides it again.
     */
    final override fun onVisible() {
        binding.swipeRefreshLayout.setRefreshing(true)
    }

    /**
     * A null option loads the rewards without any sort option applied.
     */
    final override fun loadData() {
        itemsStore.loadRewards(null)
    }

    override fun onViewsReady() {
        // The key is passed so the filter result returns under the same key that onAfterViewsReady
        // listens on.
        binding.filterButton.clicks().subscribe { fragmentCallback.onFilterClick(key) }
        binding.swipeRefreshLayout.refreshes().subscribe { loadData() }
    }

    final override fun onAfterViewsReady() {

        // Reload the list with the option returned under this fragment's result key
        findNavController().getResultListener(key, viewLifecycleOwner, false).observe {
            itemsStore.loadRewards(it)
        }

        // Only a true value triggers a reload. A false value is ignored.
        viewModel.enabled.observe(viewLifecycleOwner) {
            if (it) loadData()
        }

        viewModel.error.observe(viewLifecycleOwner) {
            fragmentCallback.onBadgeError(it)
        }

        itemsStore.loading.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
        itemsStore.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }
        itemsStore.badges.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    /**
     * The host must implement BadgesListListener, otherwise attaching throws a ClassCastException.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            fragmentCallback = (context as BadgesListListener)
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun onBack() {
        super.onBack()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * At least one shared view must be passed. first() throws on an empty vararg, and only that
     * first view is forwarded.
     */
    open fun onBadgeClick(item: Badge, position: Int, vararg sharedViews: View) {
        fragmentCallback.onBadgeClickListener(item, sharedViews.first())
    }

}
