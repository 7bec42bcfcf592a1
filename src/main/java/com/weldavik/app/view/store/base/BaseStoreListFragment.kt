/*
 * A store directory screen that lists stores under alphabetical section headers with a tappable
 * letter index beside the list. loadData asks the shared model for categories and stores.
 * Observers on the stores, the search keyword, the categories and the applied category filter all
 * call bindStores with the newest values. bindStores filters, sorts and groups the stores, inserts
 * header rows, rebuilds the index views and hands the rows to the adapter. The host activity must
 * implement StoreListCallback, which onAttach enforces, because filter opening and store taps are
 * passed to it.
 */
package com.weldavik.app.view.store.base

import com.weldavik.app.adapter.StoreAdapter
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import callback.StoreListCallback
import com.weldavik.app.model.general.Category
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.weldavik.app.databinding.FragmentStoreBinding
import com.weldavik.app.model.enums.HappeningType
import com.weldavik.app.model.store.Store
import app.view.base.BaseFragment
import com.weldavik.app.extension.hideKeyboard
import com.tormera.api_utils.model.Translation
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.model.enums.view.Position
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import extensions.actionClicks
import com.tormera.ui_utils.extension.hide
import extensions.navigationClicks
import com.tormera.ui_utils.extension.show
import com.weldavik.app.viewModel.SharedStoreViewModel
import java.util.Locale
import android.widget.LinearLayout
import com.weldavik.app.R
import com.weldavik.app.widget.base.recycleView.StickyHeaderItemDecoration
import scroll.ScrollHandler

/** The letters' index beside the list (fragment_store's index_layout). */
private val FragmentStoreBinding.indexLayout: LinearLayout get() = root.findViewById(R.id.index_layout)

/** The row of a section's header, by its letter. */
private fun StoreAdapter.headerPosition(letter: String) = list.indexOfFirst { it.id == -1 && it.name(Locale.ENGLISH) == letter }

abstract class BaseStoreListFragment : BaseFragment<FragmentStoreBinding>(), StoreAdapter.AdapterCallback {

    /**
     * Assigned in onAttach from the host activity, so it is set before any view callback runs.
     */
    lateinit var fragmentCallback: StoreListCallback
    val storeViewModel: SharedStoreViewModel by lazy { getActivityViewModel<SharedStoreViewModel>() }
    /**
     * Reading type with !! needs the shared model's type set before the adapter is first used; the
     * decoration pins rows whose view type is a header.
     */
    val storeAdapter: StoreAdapter by lazy { StoreAdapter(storeViewModel.type.value!!, get<ILocaleManager>(), this, StickyHeaderItemDecoration { storeAdapter.getItemViewType(it) == StoreAdapter.TYPE_HEADER }) }
    /**
     * Refilled by each bindStores; the scroll handler marks the one whose letter matches.
     */
    val sectionHeaderViews = ArrayList<MaterialTextView>()
    val adapter: StoreAdapter get() = storeAdapter
    val locationRepository by lazy { com.weldavik.app.view.store.LocationRepository(requireContext()) }

    final override fun onRefresh() {
        binding!!.searchBar.searchInput.hideKeyboard()
    }

    final override fun onViewsReady() {
        binding!!.appBar.binding.titleTextView.transitionName = formatString(2132018143)

        binding!!.appBar.actionClicks().subscribe { fragmentCallback.openFilter() }

        binding!!.appBar.navigationClicks().subscribe { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Each edit updates keyword, whose observer re-runs bindStores, so search filters as the
        // user types.
        binding!!.searchBar.searchInput.textChanges().subscribe { text -> storeViewModel.keyword.value = text.toString() }

        // Clearing the text emits an empty keyword, which lifts the name filter.
        binding!!.searchBar.iconImage.clicks().subscribe { binding!!.searchBar.searchInput.text = null }

        // The default scrollToPosition only brings a row into view, while offset 0 puts it at the
        // top.
        binding!!.recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            // An index letter brings its header to the top of the list, its shops below it.
            override fun scrollToPosition(position: Int) = scrollToPositionWithOffset(position, 0)
        }
        binding!!.recyclerView.adapter = storeAdapter

        // One callback hides the keyboard; the other marks the index view whose text equals the
        // letter, ignoring case.
        val scrollHandler = ScrollHandler(binding!!.recyclerView,
            { binding!!.searchBar.searchInput.hideKeyboard() },
            { letter: String ->
                sectionHeaderViews.forEach { view -> view.isSelected = view.text.toString().equals(letter, ignoreCase = true) }
            })
        binding!!.recyclerView.addOnScrollListener(scrollHandler)

        // Pull to refresh is turned off, but the refresh spinner still shows loading through
        // onVisible and hideLoading.
        binding!!.swipeRefresh.isEnabled = false
        binding!!.swipeRefresh.setOnRefreshListener { loadData() }
    }

    final override fun onVisible() {
        binding!!.swipeRefresh.isRefreshing = true
    }

    override fun onAfterViewsReady() {
        // peekContent reads the event without consuming it, so each rebind can reuse the same
        // store list.
        storeViewModel.stores.observe(viewLifecycleOwner) { stores ->
            bindStores(storeViewModel.keyword.value, stores.peekContent(), storeViewModel.selectedCategories.value)
        }
        storeViewModel.keyword.observe(viewLifecycleOwner) { keyword ->
            bindStores(keyword, storeViewModel.stores.value?.peekContent().orEmpty(), storeViewModel.selectedCategories.value)
        }
        storeViewModel.storeCategories.observe(viewLifecycleOwner) {
            bindStores(storeViewModel.keyword.value, storeViewModel.stores.value?.peekContent().orEmpty(), storeViewModel.selectedCategories.value)
        }
        storeViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading.peekContent()) onVisible() else hideLoading()
        }
        storeViewModel.selectedCategories.observe(viewLifecycleOwner) { categories ->
            bindStores(storeViewModel.keyword.value, storeViewModel.stores.value?.peekContent().orEmpty(), categories)
        }
        storeViewModel.getStoresFail.observe(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error.peekContent().message, Toast.LENGTH_SHORT).show()
        }
    }

    fun bindStores(keyword: String?, stores: List<Store>, categories: List<Category>?) {
        // An empty filter means the user picked no category, so nothing is listed; null means no
        // filter at all.
        if (categories != null && categories.isEmpty()) {
            binding!!.indexLayout.removeAllViews()
            storeAdapter.replaceAll(emptyList())
            return
        }

        // Groups stores by the lower-case first letter of their English name; other names go under "#".
        val groups = stores.asSequence()
            .filter { store -> keyword.isNullOrEmpty() || store.name(Locale.ENGLISH).contains(keyword, ignoreCase = true) }
            .filter { store -> categories == null || categories.any { category -> store.categoryId == category.id } }
            .distinctBy { store -> store.id }
            .toList()
            .sortedWith { first, second -> first.name(Locale.ENGLISH).compareTo(second.name(Locale.ENGLISH), ignoreCase = true) }
            .groupBy { store ->
                var letter = store.name(Locale.ENGLISH)
                // A store with an empty English name keeps "" as its key, and contains("") is
                // true, so it forms its own section under an empty letter.
                if (letter.length > 0) {
                    letter = letter.lowercase(Locale.ENGLISH).substring(0, 1)
                }
                if ("abcdefghijklmnopqrstuvwxyz".contains(letter)) letter else "#"
            }

        val items = ArrayList<Store>()
        binding!!.indexLayout.removeAllViews()

        // Within each section, stores alternate starting from the left: indexes 0 and 2 go LEFT
        // and index 1 goes RIGHT.
        groups.map { it.value }.map { group ->
            group.mapIndexed { index, store ->
                store.position = if (index % 2 == 0) Position.LEFT else Position.RIGHT
            }
        }

        // The "#" section is always listed last in the index.
        val letters = groups.map { it.key }.toMutableList()
        // Sorting can put names that start with digits or symbols ahead of "a", so "#" is moved to
        // the end to match the row order below.
        if (letters.contains("#")) {
            letters.remove("#")
            letters.add("#")
        }
        val indexViews = letters.map { letter ->
            MaterialTextView(ContextThemeWrapper(requireContext(), R.style.ReceiptShopList_IndexLetter), null).apply {
                text = letter
                // Scrolls to the header row whose English name is this letter; headers are the
                // rows with id -1.
                clicks().subscribe { binding!!.recyclerView.scrollToPosition(storeAdapter.headerPosition(letter)) }
                binding!!.indexLayout.addView(this)
            }
        }
        sectionHeaderViews.clear()
        sectionHeaderViews.addAll(indexViews)

        // Each header is a placeholder Store with id -1 and its letter as the English name, which
        // is how headerPosition and the sticky decoration find it.
        groups.map { (key, value) ->
            if (key != "#") {
                items.add(Store(id = -1, nameTranslation = listOf(Translation("en", key))))
                items.addAll(value)
            }
        }
        // The "#" section goes after all letters, whatever its place in the map.
        groups["#"]?.let { others ->
            items.add(Store(id = -1, nameTranslation = listOf(Translation("en", "#"))))
            items.addAll(others)
        }
        storeAdapter.replaceAll(items)
        // The built rows, headers included, are also published on the shared model.
        storeViewModel.items.value = items

        // The placeholder shows only when a search found nothing; an empty list with no keyword
        // shows a blank list.
        if (!keyword.isNullOrEmpty() && items.isEmpty()) {
            binding!!.placeholder.show()
        } else {
            binding!!.placeholder.hide()
        }
    }

    final override fun onItemClick(item: Store, vararg views: View) {
        fragmentCallback.onStoreSelected(item, HappeningType.NONE, *views)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            fragmentCallback = context as StoreListCallback
        } catch (e: ClassCastException) {
            // A host activity that does not implement StoreListCallback fails here, at attach.
            throw ClassCastException("must be implement fragment callback")
        }
    }

    final override fun hideLoading() {
        binding!!.swipeRefresh.isRefreshing = false
    }

    final override fun loadData() {
        // Categories and stores are requested together, and each result re-runs bindStores through
        // its observer.
        storeViewModel.getCategories()
        storeViewModel.getStoreList()
    }
}
