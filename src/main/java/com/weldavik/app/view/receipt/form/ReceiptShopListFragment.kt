package com.weldavik.app.view.receipt.form

import app.ui.adapters.ShopListAdapter
import android.content.Context
import android.os.Handler
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import api.Translation
import app.view.base.BaseFragment
import com.google.android.material.textview.MaterialTextView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.weldavik.app.databinding.FragmentReceiptShopListBinding
import app.transaction.TransactionShop
import com.weldavik.app.view.general.queue.QueueFragment
import app.di2.LocaleManager
import extensions.backClicks
import com.tormera.ui_utils.extension.hideView
import com.tormera.ui_utils.extension.showView
import extensions.toLocalizedText
import keyboard.hideKeyboard
import receiptform.ShopListCallback
import app.screen.TrackingName
import viewmodel.ShopListViewModel
import java.util.Locale

class ReceiptShopListFragment(
) : BaseFragment<FragmentReceiptShopListBinding>() {

    override val fragmentTag = "ReceiptShopListFragment"
    override val screen = TrackingName.VIEW_DIGITAL_RECEIPT_SHOP

    val viewModel by lazy {
        // Scoped to the activity, so it is the same instance that ReceiptShopListActivity fills.
        ViewModelProvider(requireActivity())[ShopListViewModel::class.java]
    }

    private var listener: ShopListCallback? = null
    private var hasLoaded: Boolean = false
    var adapter: ShopListAdapter? = null
    val shopViews = ArrayList<View>()

    override fun isQueueScreen() : Boolean {
        binding.searchBar.searchView.hideKeyboard()
        return (this as Any) is QueueFragment
    }

    override fun onViewsReady() {
        binding.appBar.backClicks()
            .subscribe {
                listener?.onFragmentPopBack()
            }
        binding.searchBar.searchView
            .textChanges()
            .subscribe { q ->
                updateShopList(q.toString(), viewModel.shops.value.orEmpty())
            }
        binding.searchBar.cancelButton.clicks().subscribe {
            binding.searchBar.searchView.setText("")
            binding.searchBar.searchView.clearFocus()
        }
    }

    override fun onAfterViewsReady() {
        viewModel.shops.observe(this) {
            updateShopList(binding.searchBar.searchView.text.toString(), it)
        }
    }

    fun updateShopList(query: String?, shops: List<TransactionShop>) {
        if (!query.isNullOrEmpty())
            binding.searchBar.cancelButton.showView()
        else
            binding.searchBar.cancelButton.hideView()

        // Filters the shops, sorts them by English name and groups them under one index letter
        // each. Example: "7-Eleven", "Apple", "Zara" give keys "#", "a", "z".
        val shopMap = shops
            .asSequence()
            .filter { shop ->
                if (query.isNullOrEmpty()) return@filter true
                // compare the English store name, ignoring apostrophes and case
                shop.storeName.en.replace("'", "").lowercase(Locale.ENGLISH)
                    .contains(query.replace("'", "").lowercase(Locale.ENGLISH))
            }
            .map { it.copy() }
            .toList()
            .sortedBy { it.storeName.en }
            .groupBy {
                var x = (appConfig.localeManager as LocaleManager)
                    .getLocale().let { locale ->
                        it.getLocalizedStoreName(
                            locale
                        )
                    }
                // The section comes from the first character of the localized name. Anything
                // outside a–z, such as a digit, a non-Latin character or an empty name, goes to
                // "#".
                if (x.isNotEmpty()) x = x.lowercase(Locale.ENGLISH).substring(0, 1)
                return@groupBy if (x.isNotEmpty() && "abcdefghijklmnopqrstuvwxyz".contains(x)) x else "#"
            }

        val data = ArrayList<TransactionShop>()
        val keys = shopMap.map { it.key }
            .toMutableList()
        // move the "#" section to the end
        val index = keys.indexOf("#")
        // groupBy keeps first-appearance order, and digits sort before letters, so "#" usually
        // comes first. It is moved last: "#", "a", "z" becomes "a", "z", "#".
        if (keys.isEmpty() || index == -1) {
            // ignore
        } else {
            val item = keys[index]
            keys.add(item)
            keys.removeAt(index)
        }
        binding.listLayout.removeAllViews()
        val list = keys.map { key ->
            val textView = MaterialTextView(
                ContextThemeWrapper(requireContext(), 2132083267),
                null
            )
            textView.text = key
            // Tapping an index letter scrolls to its header row. Nothing happens if there is no
            // adapter or no header for that key.
            textView.clicks()
                .subscribe {
                    val position = adapter?.getHeaderPosition(key) ?: -1
                    if (position != -1) {
                        binding.recyclerView.scrollToPosition(position)
                    }
                }
            binding.listLayout.addView(textView)
            return@map textView
        }

        shopViews.clear()
        shopViews.addAll(list)
        // Header rows are bare TransactionShops holding only the key as English text. The "#"
        // group is appended after the letter groups so the rows match the index order.
        shopMap.map {
            if (it.key != "#") {
                data.add(TransactionShop(Translation("en", it.key).toLocalizedText()))
                data.addAll(it.value)
            }
        }
        shopMap["#"]?.let { shops ->
            data.add(TransactionShop(Translation("en", "#").toLocalizedText()))
            data.addAll(shops)
        }
        adapter?.setItems(data)
        // The preselected shop is highlighted only on the first build, 500 ms after the items are
        // set. Later searches don't repeat it.
        if (!hasLoaded) {
            viewModel.selectedShop.value?.let { item0 ->
                Handler().postDelayed({
                    item0.isHighlighted = true
                    adapter?.notifyDataSetChanged()
                }, 500L)
            }
        }
        hasLoaded = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ShopListCallback, otherwise attaching throws.
        listener = try {
            context as ShopListCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("must be implement fragment callback")
        }
    }
}
