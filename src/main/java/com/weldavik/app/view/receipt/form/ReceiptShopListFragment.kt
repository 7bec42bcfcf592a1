/*
 * Lists shops for picking one, with a text search and an alphabetical index. Any change to the
 * search text or to the shared model's shop list runs updateShopList. That method filters, sorts
 * and groups the shops into lettered sections, rebuilds the index letters in listLayout, and hands
 * the adapter a flat list of header rows followed by their shops. Choosing a shop or pressing back
 * calls the host activity through ShopListCallback, which onAttach requires the host to implement.
 */
package com.weldavik.app.view.receipt.form

import com.weldavik.app.R
import com.weldavik.app.adapter.ShopListAdapter
import com.weldavik.app.widget.base.recycleView.StickyHeaderItemDecoration
import android.content.Context
import android.os.Handler
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.tormera.api_utils.model.Translation
import app.view.base.BaseFragment
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.weldavik.app.databinding.FragmentReceiptShopListBinding
import com.weldavik.app.model.receipt.TransactionShop
import com.weldavik.app.view.general.QueueFragment
import extensions.backClicks
import com.tormera.ui_utils.extension.hideView
import com.tormera.ui_utils.extension.showView
import com.weldavik.app.extension.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import receiptform.ShopListCallback
import app.screen.TrackingName
import com.weldavik.app.view.receipt.viewModel.ReceiptShopListViewModel
import java.util.Locale

class ReceiptShopListFragment(
) : BaseFragment<FragmentReceiptShopListBinding>() {

    override val fragmentTag = "ReceiptShopListFragment"
    override val screen = TrackingName.VIEW_DIGITAL_RECEIPT_SHOP

    val shopListViewModel: ReceiptShopListViewModel by activityViewModel()

    private var listener: ShopListCallback? = null
    private var hasLoaded: Boolean = false
    var adapter: ShopListAdapter? = null
    val shopViews = ArrayList<View>()

    /**
     * Reading this property also hides the soft keyboard; it is true only when this fragment
     * implements QueueFragment.
     */
    override val isQueueScreen: Boolean get() {
        binding.searchBar.searchInput.hideKeyboard()
        return (this as Any) is QueueFragment
    }

    override fun onViewsReady() {
        // Tapping a shop chooses it and goes back to the form with it.
        adapter = ShopListAdapter(parentActivity.localeManager, object : ShopListAdapter.AdapterCallback {
            override fun onItemClick(item: TransactionShop) {
                // Set before calling back so that the activity's result carries this shop.
                shopListViewModel.selectedShop.value = item
                listener?.onFragmentPopBack()
            }
        }, StickyHeaderItemDecoration { adapter?.getItemViewType(it) == ShopListAdapter.TYPE_HEADER }, shopListViewModel.selectedShop.value)
        binding.recyclerView.adapter = adapter
        binding.appBar.backClicks()
            .subscribe {
                listener?.onFragmentPopBack()
            }
        // Each text change refilters against the model's latest shop list, treating a null list as
        // empty.
        binding.searchBar.searchInput
            .textChanges()
            .subscribe { q ->
                updateShopList(q.toString(), shopListViewModel.shops.value.orEmpty())
            }
        // Setting empty text fires the text-change subscription above, so the full list comes
        // back.
        binding.searchBar.iconImage.clicks().subscribe {
            binding.searchBar.searchInput.setText("")
            binding.searchBar.searchInput.clearFocus()
        }
    }

    override fun onAfterViewsReady() {
        // Re-applies the current search text whenever the model's shop list changes, for as long
        // as the view exists.
        shopListViewModel.shops.observe(viewLifecycleOwner) {
            updateShopList(binding.searchBar.searchInput.text.toString(), it.orEmpty())
        }
    }

    fun updateShopList(query: String?, shops: List<TransactionShop>) {
        // The clear icon is visible only while there is search text.
        if (!query.isNullOrEmpty())
            binding.searchBar.iconImage.showView()
        else
            binding.searchBar.iconImage.hideView()

        // Matching is a substring test on the English name, with apostrophes dropped and both
        // sides lowercased; for example, the query "joes" matches "Joe's Diner". Matching shops
        // are copied, sorted by English name, and grouped, and the sections keep the order in
        // which they first appear.
        val shopMap = shops
            .asSequence()
            .filter { shop ->
                if (query.isNullOrEmpty()) return@filter true
                // compare the English store name, ignoring apostrophes and case
                shop.name(Locale.ENGLISH).replace("'", "").lowercase(Locale.ENGLISH)
                    .contains(query.replace("'", "").lowercase(Locale.ENGLISH))
            }
            .map { it.copy() }
            .toList()
            .sortedBy { it.name(Locale.ENGLISH) }
            .groupBy {
                // The section letter is taken from the name in locale, not the English name, so a
                // shop sorted by its English name can land under its localized initial.
                var section = locale.let { locale ->
                        it.name(
                            locale
                        )
                    }
                if (section.isNotEmpty()) section = section.lowercase(Locale.ENGLISH).substring(0, 1)
                // Anything outside a to z goes to "#", including empty names, digits and accented
                // letters; for example, "42 Market" goes under "#".
                return@groupBy if (section.isNotEmpty() && "abcdefghijklmnopqrstuvwxyz".contains(section)) section else "#"
            }

        val data = ArrayList<TransactionShop>()
        val keys = shopMap.map { it.key }
            .toMutableList()
        // move the "#" section to the end
        val index = keys.indexOf("#")
        // Appending a copy of "#" and then removing the original moves it last, e.g. [#, a, b] →
        // [#, a, b, #] → [a, b, #].
        if (keys.isEmpty() || index == -1) {
            // ignore
        } else {
            val item = keys[index]
            keys.add(item)
            keys.removeAt(index)
        }
        // The index letters are rebuilt from scratch on every update so they always match the
        // current sections.
        binding.listLayout.removeAllViews()
        val list = keys.map { key ->
            val textView = MaterialTextView(
                ContextThemeWrapper(requireContext(), R.style.ReceiptShopList_IndexLetter),
                null
            )
            textView.text = key
            textView.clicks()
                .subscribe {
                    // Header rows are found by storeId -1 and an English name equal to the letter;
                    // if no such row exists, the click does nothing.
                    val position = adapter?.getList()?.indexOfFirst { it.storeId == -1 && it.name(Locale.ENGLISH) == key } ?: -1
                    if (position != -1) {
                        binding.recyclerView.scrollToPosition(position)
                    }
                }
            binding.listLayout.addView(textView)
            return@map textView
        }

        shopViews.clear()
        shopViews.addAll(list)
        // Each section becomes a header TransactionShop with storeId -1, followed by its shops.
        // The "#" section is skipped here and appended last below.
        shopMap.map {
            if (it.key != "#") {
                data.add(TransactionShop(-1, listOf(Translation("en", it.key))))
                data.addAll(it.value)
            }
        }
        shopMap["#"]?.let { shops ->
            data.add(TransactionShop(-1, listOf(Translation("en", "#"))))
            data.addAll(shops)
        }
        adapter?.replaceAll(data)
        // On the first update only, the stored selection is marked 500 ms later and all rows are
        // redrawn. hasLoaded is set even when the list was empty, so a selection that arrives
        // later is not marked here.
        if (!hasLoaded) {
            shopListViewModel.selectedShop.value?.let { item0 ->
                Handler().postDelayed({
                    adapter?.selectedItem = item0
                    adapter?.notifyDataSetChanged()
                }, 500L)
            }
        }
        hasLoaded = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ShopListCallback; otherwise attaching throws, so listener is set
        // once the fragment is attached.
        listener = try {
            context as ShopListCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
