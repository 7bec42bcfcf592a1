/*
 * Shows paged Happenings items as cards, each tapped item being passed to the optional callback.
 * The base adapter diffs items by id, then by full equality, to decide which rows to rebind.
 * getViewBinding inflates one row layout for every view type, and bind fills it with a
 * position-based margin, the image, a localized title and click forwarding.
 */
package com.weldavik.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BasePageListAdapter
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.databinding.ItemHappeningsBinding
import com.weldavik.app.extension.applyColumnSpanMargin
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.model.happenings.Happenings
import extensions.shadowClicks
import com.weldavik.app.widget.base.observable.clicks

class HappeningsAdapter(
    context: Context,
    private val localeManager: ILocaleManager,
    private val adapterCallback: AdapterCallback? = null
) : BasePageListAdapter<Happenings>(
    context,
    object : DiffUtil.ItemCallback<Happenings>() {
        /**
         * Two items are the same row when their ids match; whether that row is redrawn is then
         * decided by areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: Happenings, newItem: Happenings): Boolean =
            oldItem.id == newItem.id

        /**
         * Contents count as equal only when the items are equal, so a changed title or image under
         * the same id triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: Happenings, newItem: Happenings): Boolean =
            oldItem == newItem
    }
) {

    // The callback is optional, and when it is null a tap is consumed and nothing else happens.
    interface AdapterCallback {
        fun onItemClick(item: Happenings)
    }

    override fun getViewBinding(layoutInflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewBinding =
        ItemHappeningsBinding.inflate(layoutInflater, parent, false)

    override fun bind(holder: ViewHolder, item: Happenings, position: Int) {
        with(holder.binding as ItemHappeningsBinding) {
            // The margin is worked out from the position alone, so each row's spacing follows its
            // place in the list rather than its content.
            applyColumnSpanMargin(root, position)

            imageView.imageByUrl(item.image)

            // The title is read for the language current at bind time and is not refreshed here
            // when the language later changes.
            titleText.text = item.title(localeManager.language)

            // Both the card and the root forward a tap to the same callback with the bound item.
            cardLayout.shadowClicks().subscribe { adapterCallback?.onItemClick(item) }
            root.clicks().subscribe { adapterCallback?.onItemClick(item) }
        }
    }

}
