/*
 * Lists TransactionShop entries for a shop picker that has a fast-scroll section bubble. Entries
 * in the same list whose storeId is -1 are header rows and inflate ItemShopHeaderBinding, and all
 * other entries are shop rows. Each shop row shows a status icon and text color chosen from the
 * current selection and the shop's flags, and reports taps to adapterCallback. Section names use
 * the optional StickyHeaderItemDecoration when it is set.
 */
package com.weldavik.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.setImage
import com.tormera.ui_utils.extension.visible
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemShopBinding
import com.weldavik.app.databinding.ItemShopHeaderBinding
import com.weldavik.app.model.receipt.TransactionShop
import com.weldavik.app.widget.base.observable.clicks
import com.weldavik.app.widget.base.recycleView.StickyHeaderItemDecoration
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.util.Locale

/**
 * selectedItem and headerItemDecoration are public vars that can be set after construction. A
 * changed selectedItem appears only on rows bound after the change, because bind reads it at bind
 * time.
 */
class ShopListAdapter(
    val localeManager: ILocaleManager,
    var adapterCallback: AdapterCallback,
    var headerItemDecoration: StickyHeaderItemDecoration? = null,
    var selectedItem: TransactionShop? = null
) : BaseListAdapter<TransactionShop>(ArrayList()),
    FastScrollRecyclerView.SectionedAdapter {

    // region section name
    override fun getSectionName(position: Int): String {
        // When the decoration is set, this uses the position of the header above the item, so the
        // bubble shows the section header's name. Without a decoration it falls back to the row's
        // own name. The name is taken in English and uppercased, so a header named "a" gives "A".
        val shop =
            getList()[headerItemDecoration?.getHeaderPositionForItem(position) ?: position]
        return shop.name(Locale.ENGLISH).uppercase(Locale.ENGLISH)
    }

    //endregion

    private fun getNameForItem(position: Int): String {
        // Header rows are always named in English, matching getSectionName. Shop rows use the
        // language from localeManager.
        return when (getItemViewType(position)) {
            TYPE_HEADER -> getList()[position].name(Locale.ENGLISH)
            else -> getList()[position].name(localeManager.language)
        }
    }

    override fun getItemCount(): Int {
        return getList().size
    }

    override fun getItemViewType(position: Int): Int {
        // A storeId of -1 marks a header. A null item gives a null storeId, which is not -1, so it
        // falls to TYPE_ITEM.
        return if (getItem(position)?.storeId == -1) {
            TYPE_HEADER
        } else
            TYPE_ITEM
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        // Any view type other than TYPE_HEADER inflates a shop row. bind below tells the two row
        // kinds apart by binding class, not by view type.
        return when (viewType) {
            TYPE_HEADER -> ItemShopHeaderBinding.inflate(layoutInflater, parent, false)
            else -> ItemShopBinding.inflate(layoutInflater, parent, false)
        }
    }

    override fun bind(holder: ViewHolder, item: TransactionShop, position: Int) {

        val context = holder.itemView.context

        when (val binding = holder.binding) {
            is ItemShopHeaderBinding -> {
                binding.apply {
                    titleText.text = getNameForItem(position)
                }
            }
            is ItemShopBinding -> {
                binding.apply {
                    labelText.text = getNameForItem(position)
                    // The selected shop is matched by storeId, not by reference. Its tick icon
                    // takes precedence over every flag-based icon below.
                    if (selectedItem != null && selectedItem?.storeId == item.storeId) {
                        iconImage.visible()
                        iconImage.setImage(context.drawable(id = R.drawable.icon_tick))
                        labelText.setTextColor(context.getColor(R.color.text))
                    } else {
                        // Flags are checked in order and the first match wins, so a shop that is
                        // both CS-only and auto-approve shows the CS counter icon. A nullable flag
                        // counts only when it is explicitly true, or for hasDigitalReceipt
                        // explicitly false; null falls through to the next check.
                        when {
                            item.isCsOnly == true -> {
                                iconImage.visible()
                                iconImage.setImage(context.drawable(id = R.drawable.icon_cs_counter))
                                labelText.setTextColor(context.getColor(R.color.text))
                            }
                            item.isAutoApprove == true -> {
                                iconImage.visible()
                                iconImage.setImage(
                                    context.drawable(
                                        id = R.drawable.icon_auto_approve
                                    )
                                )
                                // Auto-approve shops and shops without digital receipts get the
                                // placeholder text color. CS-only and selected shops keep the
                                // normal text color.
                                labelText.setTextColor(context.getColor(R.color.input_placeholder))
                            }
                            item.hasDigitalReceipt == false -> {
                                iconImage.visible()
                                iconImage.setImage(context.drawable(id = R.drawable.icon_not_support))
                                labelText.setTextColor(context.getColor(R.color.input_placeholder))
                            }
                            else -> {
                                // The image is both hidden and cleared because a reused row view
                                // may still hold an icon set by an earlier binding.
                                iconImage.gone()
                                iconImage.setImage(null)
                                labelText.setTextColor(context.getColor(R.color.text))
                            }
                        }
                    }

                    // Header rows get no click subscription, so only shop rows report taps.
                    root.clicks().subscribe {
                        adapterCallback.onItemClick(item)
                    }
                }
            }
        }
    }

    interface AdapterCallback {
        fun onItemClick(item: TransactionShop)
    }

    /**
     * getViewBinding treats any value other than TYPE_HEADER as a shop row.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
