package com.weldavik.app.view.badges.base

import android.content.Context
import android.view.View
import androidx.navigation.fragment.findNavController
import com.tormera.ui_utils.adapter.BaseListAdapter
import app.badges.BadgesListListener
import com.weldavik.app.extension.Event
import com.weldavik.app.view.badges.viewModel.BaseBadgesViewModel
import com.weldavik.app.view.badges.viewModel.FilterState
import app.view.base.BaseFragment
import com.weldavik.app.viewModel.SharedBadgesViewModel
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentBadgesListBinding
import com.weldavik.app.model.badges.Badge
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseBadgesListFragment : BaseFragment<FragmentBadgesListBinding>() {

    lateinit var fragmentCallback: BadgesListListener

    abstract val itemsStore: BaseBadgesViewModel


    private val badgesViewModel by activityViewModel<SharedBadgesViewModel>()

    abstract val adapter: BaseListAdapter<Badge>

    abstract val key: String
    /**
     * This shows the refresh spinner. hideLoading below is what hides it again.
     */
    final override fun onVisible() {
        binding.swipeRefresh.setRefreshing(true)
    }

    /**
     * A null sorting loads the badges with the current filter's sort.
     */
    final override fun loadData() {
        itemsStore.getBadgesList(null)
    }

    override fun onViewsReady() {
        // The key is passed so the filter result returns under the same key that onAfterViewsReady
        // listens on.
        binding.retryButton.clicks().subscribe { fragmentCallback.onFilterClick(key) }
        binding.swipeRefresh.setOnRefreshListener { loadData() }
    }

    final override fun onAfterViewsReady() {

        // The sort button shows only where the server offers sorting.
        badgesViewModel.sortingEnabled.observe(viewLifecycleOwner) {
            binding.retryButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        // A refresh of the badges page reloads the list.
        badgesViewModel.refreshListTrigger.observe(viewLifecycleOwner) {
            loadData()
        }

        itemsStore.isLoading.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it.peekContent()
        }
        itemsStore.getBadgesListFail.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { error -> fragmentCallback.onBadgeError(error) }
        }
        itemsStore.badges.observe(viewLifecycleOwner) {
            // An empty list shows the placeholder row (a badge with id -1).
            adapter.replaceAll(it.peekContent().ifEmpty { listOf(Badge(id = -1)) })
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

    final override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * At least one shared view must be passed. first() throws on an empty vararg, and only that
     * first view is forwarded.
     */
    open fun onBadgeClick(item: Badge, position: Int, vararg sharedViews: View) {
        fragmentCallback.onBadgeClickListener(item, sharedViews.first())
    }

    /** Sorts the list by the given filter value (one of itemsStore.getFilterItems()). */
    fun sortBy(value: String) {
        val filter = FilterState.values().first { it.value == value }
        itemsStore.currentFilter.value = Event(filter)
        itemsStore.getBadgesList(filter.value)
    }
}
