/*
 * A category filter screen for the store list, with the picked categories held as a draft in an
 * activity-scoped StoreFilterViewModel and the applied choice in SharedStoreViewModel. loadData
 * copies the applied selection into the draft, and the draft's observer rebuilds the picker rows
 * with those categories marked. updateSelectionState flips between all and none, relabels the
 * reset button and writes the adapter's picks back into the draft. Continue copies the draft into
 * the shared model and goes back, so the list screen only sees the choice once it is applied.
 */
package com.weldavik.app.view.store.base

import app.ui.adapters.Dismissible
import com.weldavik.app.R
import com.weldavik.app.adapter.CategoryFilterAdapter
import com.weldavik.app.extension.localize
import com.weldavik.app.model.view.SelectionItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentStoreFilterBinding
import com.weldavik.app.view.store.viewModel.StoreFilterViewModel
import app.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import extensions.actionClicks
import extensions.navigationClicks
import com.weldavik.app.viewModel.SharedStoreViewModel

abstract class BaseStoreFilterFragment : BaseFragment<FragmentStoreFilterBinding>(), Dismissible {

    /**
     * Both view models belong to the activity, so the draft outlives this fragment's view and the
     * store data is the same instance the list screen uses.
     */
    private val storeViewModel: SharedStoreViewModel by lazy { getActivityViewModel<SharedStoreViewModel>() }
    private val filterViewModel: StoreFilterViewModel by activityViewModel()
    /**
     * Tapping a row calls onDismiss, which changes no selection but relabels the button and
     * republishes the picks.
     */
    val selectionAdapter: CategoryFilterAdapter by lazy { CategoryFilterAdapter(true, object : CategoryFilterAdapter.AdapterCallback { override fun onItemClick() = onDismiss() }) }

    // Updates the selection button text and publishes the categories picked in the adapter.
    fun updateSelectionState(closing: Boolean = false, apply: Boolean = false, all: Boolean = false) {
        // Passing all = true skips this branch, so the app bar action always selects every row.
        if (!all && selectionAdapter.isAllSelected) {
            if (apply) {
                selectionAdapter.deselectAll()
            }
            if (closing) {
                binding!!.resetButton.text = formatString(R.string.store_filter_select_all)
            } else {
                binding!!.resetButton.text = formatString(R.string.store_filter_clear_all)
            }
        } else {
            if (apply) {
                selectionAdapter.selectAll()
            }
            if (closing) {
                binding!!.resetButton.text = formatString(R.string.store_filter_clear_all)
            } else {
                binding!!.resetButton.text = formatString(R.string.store_filter_select_all)
            }
        }
        // Keeps the directory categories whose id equals a picked row's value; with ids 3, 5 and 8
        // and rows "3" and "8" picked, it publishes [3, 8], and null if categories have not
        // loaded.
        filterViewModel.selectedCategories.setValue(storeViewModel.storeCategories.value?.filter { category ->
            selectionAdapter.selectedItems().any { item -> item.value.toInt() == category.id }
        })
    }

    final override fun onAfterViewsReady() {
        // Runs after every publish, including this fragment's own, so the rows always mirror the
        // draft.
        filterViewModel.selectedCategories.observe(viewLifecycleOwner) { categories ->
            binding?.applyButton?.isEnabled = !categories.isNullOrEmpty()
            // The picker lists the directory's categories, the selected ones marked (matched by id).
            selectionAdapter.replaceAll(storeViewModel.storeCategories.value.orEmpty().map { category ->
                SelectionItem(category.name.localize(), category.id.toString(), categories.orEmpty().any { it.id == category.id })
            })
        }
        // With no flags nothing is selected or cleared; only the button label and the draft are
        // refreshed.
        updateSelectionState()
    }

    final override fun onViewsReady() {
        binding!!.appBar.navigationClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The app bar action selects every row.
        binding!!.appBar.actionClicks().subscribe { updateSelectionState(apply = true, all = true) }
        binding!!.filterRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding!!.filterRecycler.adapter = selectionAdapter
        // Reset clears every row when all are picked and otherwise selects them all.
        binding!!.resetButton.clicks().subscribe { updateSelectionState(closing = true, apply = true) }
        // Continue applies the picked categories to the store list and goes back to it.
        binding!!.applyButton.clicks().subscribe { storeViewModel.selectedCategories.value = filterViewModel.selectedCategories.value; requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    final override fun onDismiss() {
        updateSelectionState(false)
    }

    final override fun loadData() {
        // postValue delivers on the main thread later and seeds the draft with whatever was last
        // applied, null included.
        filterViewModel.selectedCategories.postValue(storeViewModel.selectedCategories.value)
    }
}
