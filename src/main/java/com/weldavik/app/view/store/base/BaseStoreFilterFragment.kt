package com.weldavik.app.view.store.base

import app.ui.adapters.Dismissible
import app.ui.adapters.FilterCategoryAdapter
import com.jakewharton.rxbinding4.view.clicks
import com.weldavik.app.databinding.FragmentStoreFilterBinding
import filter.StoreFilterViewModel
import app.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import extensions.actionClicks
import extensions.navigationClicks
import util.setup
import app.viewmodel.ServiceViewModel

abstract class BaseStoreFilterFragment : BaseFragment<FragmentStoreFilterBinding>(), Dismissible {

    private val storeViewModel: ServiceViewModel by lazy { getActivityViewModel<ServiceViewModel>() }
    private val filterViewModel: StoreFilterViewModel by activityViewModel()
    val selectionAdapter: FilterCategoryAdapter by lazy { FilterCategoryAdapter(this) }

    // Updates the selection button text and publishes the categories picked in the adapter.
    fun updateSelectionState(closing: Boolean = false, apply: Boolean = false, all: Boolean = false) {
        // When every item is already selected and all is not forced, apply clears the selection.
        // Otherwise apply selects everything.
        if (!all && selectionAdapter.items.size == selectionAdapter.selectedPositions.size) {
            if (apply) {
                selectionAdapter.deselectAll()
            }
            if (closing) {
                // With closing set, the two button texts trade places, because apply has just
                // flipped the selection.
                binding!!.selectionButton.text = formatString(2132017425)
            } else {
                binding!!.selectionButton.text = formatString(2132017369)
            }
        } else {
            if (apply) {
                selectionAdapter.selectAll()
            }
            if (closing) {
                binding!!.selectionButton.text = formatString(2132017369)
            } else {
                binding!!.selectionButton.text = formatString(2132017425)
            }
        }
        // Publishes null if the categories are not loaded yet. Each item value must parse as an
        // Int, or toInt throws.
        filterViewModel.selectedCategories.setValue(storeViewModel.categories.value?.filter { category ->
            selectionAdapter.getSelectedItems().any { item -> item.value.toInt() == category.id }
        })
    }

    final override fun onAfterViewsReady() {
        // Continue is enabled only while at least one category is selected.
        filterViewModel.selectedCategories.observe(this) { categories ->
            binding?.continueButton?.isEnabled = !categories.isNullOrEmpty()
        }
        updateSelectionState()
    }

    final override fun onViewsReady() {
        binding!!.appBar.navigationClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // all = true forces the select-all branch, whatever the current selection.
        binding!!.appBar.actionClicks().subscribe { updateSelectionState(apply = true, all = true) }
        binding!!.recyclerView.setup(selectionAdapter, divider = 2131230930, showLastDivider = true)
        binding!!.selectionButton.clicks().subscribe { updateSelectionState(closing = true, apply = true) }
        binding!!.continueButton.clicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    final override fun onDismiss() {
        // Only refreshes the button text and republishes; the selection is left as it is.
        updateSelectionState(false)
    }

    final override fun loadData() {
        // Seeds the filter with the selection currently applied to the store list.
        filterViewModel.selectedCategories.postValue(storeViewModel.selectedCategories.value)
    }
}
