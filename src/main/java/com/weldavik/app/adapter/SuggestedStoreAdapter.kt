/*
 * Shows suggested stores with one suggestion layout for every view type, reusing the dining setup
 * and binding of StoreAdapter. bind first runs the parent's filling and click wiring, then adds
 * its own click subscription, which reports the store with no shared views.
 */
package com.weldavik.app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.databinding.ItemStoreSuggestionBinding
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.store.Store
import com.weldavik.app.widget.base.observable.clicks

class SuggestedStoreAdapter(
    override val localeManager: ILocaleManager,
    override var adapterCallback: StoreAdapter.AdapterCallback
) :
    StoreAdapter(StoreType.DINING, localeManager, adapterCallback) {

    @SuppressLint("CheckResult")
    override fun getViewBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding {
        return ItemStoreSuggestionBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * The parent's bind returns early for header rows before its own click wiring, but this
     * subscription is added for every row.
     */
    override fun bind(holder: ViewHolder, item: Store, position: Int) {
        super.bind(holder, item, position)
        with(holder.binding.root) {
            clicks().subscribe {
                adapterCallback.onItemClick(item)
            }
        }
    }
}
