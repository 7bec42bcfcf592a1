/*
 * Shows parking details as a mixed list of section headlines, HTML text blocks and price rows.
 * getItemViewType maps each item kind to its layout id, getViewBinding inflates the binding for
 * that id, and bind chooses how to fill the row by the binding's class. Links tapped inside HTML
 * text are passed on to an optional callback supplied by the owner.
 */
package com.weldavik.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.visible
import com.weldavik.app.R
import com.weldavik.app.databinding.ItemParkingPricesBinding
import com.weldavik.app.databinding.ItemParkingSectionHeadlineBinding
import com.weldavik.app.databinding.ItemParkingTextBinding
import com.weldavik.app.extension.fromHtml
import com.weldavik.app.model.view.ParkingInfoItem
import com.weldavik.app.utils.LPHtmlIconGetter

/**
 * Adapter for the parking detail list.
 *
 */
class ParkingDetailAdapter(
    val adapterCallback: AdapterCallback? = null
) : BaseListAdapter<ParkingInfoItem>(mutableListOf()) {

    /**
     * Receives the link and target of a link tapped inside a text item's HTML body.
     */
    interface AdapterCallback {
        fun onWebLinkClick(link: String, target: String)
    }

    /**
     * The layout resource id doubles as the view type, which lets getViewBinding switch on it; a
     * null item throws here.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)!!) {
        is ParkingInfoItem.SectionItem -> R.layout.item_parking_section_headline
        is ParkingInfoItem.TextItem -> R.layout.item_parking_text
        is ParkingInfoItem.PricesItem -> R.layout.item_parking_prices
    }

    override fun getViewBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup) = when (viewType) {
        // Any id other than the headline and prices layouts falls through to the text binding.
        R.layout.item_parking_section_headline -> ItemParkingSectionHeadlineBinding.inflate(layoutInflater, parent, false)
        R.layout.item_parking_prices -> ItemParkingPricesBinding.inflate(layoutInflater, parent, false)
        else -> ItemParkingTextBinding.inflate(layoutInflater, parent, false)
    }

    override fun bind(holder: BaseListAdapter.ViewHolder, item: ParkingInfoItem, position: Int) {
        when (val b = holder.binding) {
            is ItemParkingTextBinding -> { // TEXT ITEM
                val textItem = item as ParkingInfoItem.TextItem
                b.headlineText.apply {
                    text = item.headline
                    // The headline view is hidden when the headline is null or empty.
                    if (!item.headline.isNullOrEmpty()) {
                        visible()
                        text = item.headline
                    } else gone()
                }
                // HTML icons are loaded through LPHtmlIconGetter for this view, and link taps are
                // dropped when no callback was given.
                b.detailsText.fromHtml(textItem.bodyText, LPHtmlIconGetter(b.detailsText)) { link, target ->
                    adapterCallback?.onWebLinkClick(link, target)
                }
            }
            is ItemParkingSectionHeadlineBinding -> { // SECTION ITEM
                b.headlineText.text = item.headline
            }
            is ItemParkingPricesBinding -> { // PRICES ITEM
                // Price rows carry three texts, which go to the three price views in order.
                item as ParkingInfoItem.PricesItem
                b.firstPriceText.text = item.headline
                b.secondPriceText.text = item.primaryText
                b.thirdPriceText.text = item.secondaryText
            }
        }
    }
}
