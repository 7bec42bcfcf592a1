package com.weldavik.app.view.store.base

import app.ui.adapters.StoreListAdapter
import app.ui.adapters.StoreViewsCallback
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import callback.StoreListCallback
import appconfig.model.Category
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.weldavik.app.databinding.FragmentStoreBinding
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import com.weldavik.app.view.general.queue.QueueFragment
import app.view.base.BaseFragment
import keyboard.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import position.ItemPosition
import scroll.ScrollHandler
import extensions.actionClicks
import com.tormera.ui_utils.extension.hide
import extensions.navigationClicks
import util.setup
import com.tormera.ui_utils.extension.show
import app.viewmodel.ServiceViewModel
import java.util.Locale

abstract class BaseStoreListFragment : BaseFragment<FragmentStoreBinding>(), StoreViewsCallback {

    lateinit var fragmentCallback: StoreListCallback
    val storeViewModel: ServiceViewModel by lazy { getActivityViewModel<ServiceViewModel>() }
    val storeAdapter: StoreListAdapter by lazy { StoreListAdapter(this) }
    val sectionHeaderViews = ArrayList<MaterialTextView>()

    final override fun onRefresh(): Boolean {
        hideKeyboard(binding!!.searchBar.searchView)
        // Returns true only when this fragment is a QueueFragment.
        return this is QueueFragment
    }

    final override fun onViewsReady() {
        binding!!.appBar.binding.title.transitionName = formatString(2132018143)

        binding!!.appBar.actionClicks().subscribe { fragmentCallback.openFilter() }

        binding!!.appBar.navigationClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding!!.searchBar.searchView.textChanges().subscribe { text -> storeViewModel.search(text.toString()) }

        binding!!.searchBar.cancelButton.clicks().subscribe { binding!!.searchBar.searchView.text = null }

        binding!!.recyclerView.setup(storeAdapter)

        // Scrolling hides the keyboard and highlights the index entry whose text equals the
        // visible section letter.
        val scrollHandler = ScrollHandler(binding!!.recyclerView,
            { hideKeyboard(binding!!.searchBar.searchView) },
            { letter: String ->
                sectionHeaderViews.forEach { view -> view.isSelected = view.text.toString() == letter }
            })
        binding!!.recyclerView.k(scrollHandler)
        storeAdapter.scrollHandler = scrollHandler

        // Pull-to-refresh is off. The spinner is still driven by isLoading through onVisible and
        // hideLoading.
        binding!!.swipeRefreshLayout.isEnabled = false
        binding!!.swipeRefreshLayout.refreshes().subscribe { loadData() }
    }

    final override fun onVisible() {
        binding!!.swipeRefreshLayout.isRefreshing = true
    }

    override fun onAfterViewsReady() {
        storeViewModel.stores.observe(this) { stores ->
            bindStores(storeViewModel.keyword.value, stores, storeViewModel.selectedCategories.value)
        }
        storeViewModel.keyword.observe(this) { keyword ->
            bindStores(keyword, storeViewModel.stores.value.orEmpty(), storeViewModel.selectedCategories.value)
        }
        storeViewModel.categories.observe(this) {
            bindStores(storeViewModel.keyword.value, storeViewModel.stores.value.orEmpty(), storeViewModel.selectedCategories.value)
        }
        storeViewModel.isLoading.observe(this) { loading ->
            if (loading == true) onVisible() else hideLoading()
        }
        storeViewModel.selectedCategories.observe(this) { categories ->
            bindStores(storeViewModel.keyword.value, storeViewModel.stores.value.orEmpty(), categories)
        }
        storeViewModel.errorMessage.observe(this) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // A selected store is forwarded without shared-element views.
        storeViewModel.selectedStore.observe(this) { store -> applyToViews(store) }
    }

    fun bindStores(keyword: String?, stores: List<Store>, categories: List<Category>?) {
        // An empty list means no category is selected, so nothing is shown. Null means no category
        // filter at all.
        if (categories != null && categories.isEmpty()) {
            binding!!.indexLayout.removeAllViews()
            storeAdapter.setItems(emptyList())
            return
        }

        // Groups stores by the lower-case first letter of their English name; other names go under "#".
        val groups = stores.asSequence()
            .filter { store -> keyword.isNullOrEmpty() || store.name(Locale.ENGLISH).contains(keyword, ignoreCase = true) }
            .filter { store -> categories == null || categories.any { category -> store.categoryIds.contains(category.id) } }
            .distinctBy { store -> store.id }
            .toList()
            .sortedWith { first, second -> first.name(Locale.ENGLISH).compareTo(second.name(Locale.ENGLISH), ignoreCase = true) }
            .groupBy { store ->
                var letter = store.name(Locale.ENGLISH)
                if (letter.length > 0) {
                    letter = letter.lowercase(Locale.ENGLISH).substring(0, 1)
                }
                // Digits and non-ASCII initials go to "#". For example, "3D Studio" and "Éclair"
                // both land there.
                if ("abcdefghijklmnopqrstuvwxyz".contains(letter)) letter else "#"
            }

        val items = ArrayList<Store>()
        binding!!.indexLayout.removeAllViews()

        // Left and right alternate within each section, restarting at LEFT. Indexes 0, 1, 2 give
        // LEFT, RIGHT, LEFT.
        groups.map { it.value }.map { group ->
            group.mapIndexed { index, store ->
                store.position = if (index % 2 == 0) ItemPosition.LEFT else ItemPosition.RIGHT
            }
        }

        // The "#" section is always listed last in the index.
        val letters = groups.map { it.key }.toMutableList()
        // groupBy keeps the sorted order of first appearance, so "#" can come first ("3D" sorts
        // before "apple"). It is moved to the end here.
        if (letters.contains("#")) {
            letters.remove("#")
            letters.add("#")
        }
        val indexViews = letters.map { letter ->
            MaterialTextView(ContextThemeWrapper(requireContext(), 2132083267), null).apply {
                text = letter
                clicks().subscribe { binding!!.recyclerView.scrollToPosition(storeAdapter.headerPosition(letter)) }
                binding!!.indexLayout.addView(this)
            }
        }
        // Only the current index views are kept, so scroll highlighting never touches removed
        // views.
        sectionHeaderViews.clear()
        sectionHeaderViews.addAll(indexViews)

        groups.map { (key, value) ->
            if (key != "#") {
                // Section header rows are Store entries with id -1 whose English name is the
                // section letter.
                items.add(Store(id = -1, names = mapOf("en" to key)))
                items.addAll(value)
            }
        }
        // "#" is appended last to match the order of the index.
        groups["#"]?.let { others ->
            items.add(Store(id = -1, names = mapOf("en" to "#")))
            items.addAll(others)
        }
        storeAdapter.setItems(items)

        // The placeholder shows only for a search with no results. An empty list without a keyword
        // leaves it hidden.
        if (!keyword.isNullOrEmpty() && items.isEmpty()) {
            binding!!.placeholder.show()
        } else {
            binding!!.placeholder.hide()
        }
    }

    final override fun applyToViews(item: Store, vararg views: View) {
        fragmentCallback.onStoreSelected(item, HappeningType.NONE, *views)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement StoreListCallback.
            fragmentCallback = context as StoreListCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun hideLoading() {
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    final override fun loadData() {
        // Both loads run on every refresh.
        storeViewModel.loadStoreItems()
        storeViewModel.loadStoreList()
    }
}
