/*
 * Feeds a RecyclerView with stores of one StoreType, mixing header rows (stores whose id is -1)
 * with dining or shopping cards. getItemViewType picks the row kind, getViewBinding inflates the
 * matching layout, and bind fills in the name, image, tag label, address and voucher icon, then
 * sends clicks to AdapterCallback. For the fast-scroll bar, getSectionName takes its label from
 * the section header found through the optional sticky-header decoration. getViewTypeHeight gives
 * a fixed height for each row kind. Rows are read from the inherited list, which submitList fills.
 */
package com.weldavik.app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.tormera.app_utils.extension.hasValue
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.inVisible
import com.tormera.ui_utils.extension.visible
import com.tormera.ui_utils.extension.dp
import com.tormera.ui_utils.manager.ILocaleManager
import com.google.android.material.textview.MaterialTextView
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemStoreDiningBinding
import com.weldavik.app.databinding.ItemStoreHeaderBinding
import com.weldavik.app.databinding.ItemStoreShoppingBinding
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.extension.localize
import com.weldavik.app.model.enums.StoreTag
import com.weldavik.app.model.enums.StoreType
import com.weldavik.app.model.enums.view.Position
import com.weldavik.app.model.store.Store
import com.weldavik.app.widget.base.observable.clicks
import com.weldavik.app.widget.base.recycleView.StickyHeaderItemDecoration
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

import java.util.ArrayList
import java.util.Locale

import kotlin.math.max
import kotlin.math.min

/**
 * The type decides which card layout non-header rows use; headerItemDecoration can be set after
 * construction and only getSectionName reads it.
 */
open class StoreAdapter(
    val type: StoreType,
    open val localeManager: ILocaleManager,
    open var adapterCallback: AdapterCallback,
    var headerItemDecoration: StickyHeaderItemDecoration? = null
) : BaseListAdapter<Store>(ArrayList()), FastScrollRecyclerView.SectionedAdapter,
    FastScrollRecyclerView.MeasurableAdapter<BaseListAdapter.ViewHolder> {

    @SuppressLint("CheckResult")
    override fun getViewBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding {
        return when (viewType) {
            TYPE_HEADER -> ItemStoreHeaderBinding.inflate(layoutInflater, parent, false)
            TYPE_DINING -> ItemStoreDiningBinding.inflate(layoutInflater, parent, false)
            else -> ItemStoreShoppingBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * A null item (no row at the position) falls back to the card kind of the adapter type, never
     * to a header.
     */
    override fun getItemViewType(position: Int): Int {

        getItem(position)?.apply {
            return if (id == -1) TYPE_HEADER
            else if (type == StoreType.DINING) TYPE_DINING
            else TYPE_SHOP
        }

        return if (type == StoreType.DINING) TYPE_DINING else TYPE_SHOP
    }

    /** Shows the given rows (ShopFragment, DineFragment). */
    fun submitList(items: List<com.weldavik.app.view.store.StoreListItem>) = replaceAll(items.map { it.store })

    override fun getItemCount(): Int = list.size

    override fun getSectionName(position: Int): String {
        // With a decoration, row 7 under the header at row 3 is labelled by the English name of
        // list[3], uppercased; without a decoration the row labels itself.
        val headerPosition = headerItemDecoration?.getHeaderPositionForItem(position) ?: position
        return list[headerPosition].name(Locale.ENGLISH).uppercase(Locale.ENGLISH)
    }

    override fun bind(holder: ViewHolder, item: Store, position: Int) {
        val view = holder.binding.root
        with(view) {
            view.findViewById<MaterialTextView>(R.id.headlineTextView).text = getNameForItem(position)
            val imageView = view.findViewById<ImageView>(R.id.imageView)

            imageView?.imageByUrl(item.image)
            val shape = item.position ?: ""
            val leftSide = shape == Position.LEFT
            val isRight = shape == Position.RIGHT
            val hasTag = item.tag != StoreTag.UNKNOWN
            // The indexes are clamped, so the first and last rows compare against themselves
            // instead of going out of range.
            val previousHasNotTag =
                isRight && list[max(position - 1, 0)].tag != StoreTag.UNKNOWN
            val nextHasNotTag =
                leftSide && list[min(position + 1, list.size - 1)].tag != StoreTag.UNKNOWN

            view.findViewById<MaterialTextView>(R.id.specialLabelTextView)?.apply {
                val text = when (item.tag) {
                    StoreTag.NEW_STORE -> localeManager.string(R.string.lbl_new)
                    StoreTag.COMING_SOON -> localeManager.string(R.string.lbl_coming_soon)
                    else -> ""
                }
                // An untagged row's label is gone only when its side partner is untagged too; if
                // the partner shows a label, this one stays invisible and keeps its space. E.g. an
                // untagged right-side row after a tagged row makes previousHasNotTag true, so
                // hasDefaultText is false and the label is invisible; rows with no side also end
                // up invisible.
                val hasDefaultText = !hasTag && ((leftSide && !nextHasNotTag) || (isRight && !previousHasNotTag))
                when {
                    hasTag -> visible()
                    hasDefaultText -> gone()
                    else -> inVisible()
                }
                this.text = text
            }
            val addressTextView = view.findViewById<MaterialTextView>(R.id.addressTextView)
            addressTextView?.apply {
                item.address?.let {
                    visible()
                    // When a floor is present it goes before the localized location, e.g. floor 2
                    // and location Hall give "2 Hall".
                    var text = it.location.localize()
                    if (it.floor.hasValue()) {
                        text = "${it.floor} $text"
                    }
                    this.text = text
                } ?: gone()
            }

            view.findViewById<ImageView>(R.id.voucherImageView)?.apply {
                if (item.hasVoucher == true) visible() else gone()
            }
            // A letter's header row opens nothing.
            if (item.id == -1) return
            // Use the image as the shared view when the item has one, otherwise the whole row
            clicks()
                .subscribe {
                    if (imageView == null)
                        adapterCallback.onItemClick(item, this)
                    else
                        adapterCallback.onItemClick(item, imageView)
                }
        }
    }

    /**
     * Header rows show their English name; other rows show the name in the locale manager's
     * current language.
     */
    private fun getNameForItem(position: Int): String {
        return if (getItemViewType(position) == TYPE_HEADER)
            list[position].name(Locale.ENGLISH)
        else list[position].name(localeManager.language)
    }

    /**
     * Fixed heights let the fast scroller measure the list without binding rows: 40dp for headers,
     * 150dp for dining cards and 75dp for shop cards.
     */
    override fun getViewTypeHeight(
        recyclerView: RecyclerView?,
        viewHolder: ViewHolder?,
        viewType: Int
    ): Int {
        return if (viewType == TYPE_HEADER) 40.dp
        else if (type == StoreType.DINING) 150.dp else 75.dp
    }

    /**
     * Receives the tapped store plus the views the row hands over: the image when the layout has
     * one, otherwise the row itself.
     */
    interface AdapterCallback {
        fun onItemClick(item: Store, vararg views: View)
    }

    companion object {
        /**
         * View-type ids shared by getItemViewType, getViewBinding and getViewTypeHeight.
         */
        const val TYPE_HEADER = 0
        const val TYPE_DINING = 1
        const val TYPE_SHOP = 2
    }
}
