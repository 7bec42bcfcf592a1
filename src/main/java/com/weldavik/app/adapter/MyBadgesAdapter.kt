/*
 * Shows badges in a list where a badge whose id is -1 is drawn as a placeholder row instead of a
 * badge row. getItemViewType picks the placeholder or badge type from that id, and getViewBinding
 * inflates the matching layout. onBindViewHolder fills placeholder rows itself and sends badge
 * rows to bind. Badge rows show the image, localized headline and completion date, and forward
 * clicks to the optional AdapterCallback.
 */
package com.weldavik.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tormera.ui_utils.adapter.BaseListAdapter
import com.tormera.ui_utils.extension.drawable
import com.tormera.ui_utils.extension.inVisible
import com.tormera.ui_utils.extension.setImage
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding
import com.weldavik.app.databinding.ItemMyBadgeBinding
import com.weldavik.app.extension.applyColumnSpanMargin
import com.weldavik.app.extension.formatToDate
import com.weldavik.app.extension.imageByUrl
import com.weldavik.app.extension.localize
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.widget.base.observable.RxViews

class MyBadgesAdapter(
    private val localeManager: ILocaleManager,
    private val adapterCallback: AdapterCallback? = null
) : BaseListAdapter<Badge>() {

    companion object {
        private const val TYPE_PLACEHOLDER = 1
        private const val TYPE_ITEM = 2
    }

    override fun getItemViewType(position: Int): Int {
        val item = list[position] as Badge

        return if (item.id == -1) {
            TYPE_PLACEHOLDER
        } else {
            TYPE_ITEM
        }
    }

    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        return if (viewType == TYPE_PLACEHOLDER) {
            FragmentPlaceholderBinding.inflate(layoutInflater, parent, false)
        } else {
            ItemMyBadgeBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * Overridden so placeholder rows never reach bind, which casts the binding to
     * ItemMyBadgeBinding without checking.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val context = viewHolder.itemView.context

        if (viewHolder.binding is FragmentPlaceholderBinding) {
            val binding = viewHolder.binding as FragmentPlaceholderBinding

            // Only the image and message are filled for the placeholder; the description and
            // action button are hidden.
            binding.imageView.setImage(context.drawable(R.drawable.badge_empty))
            binding.messageText.text = context.getString(R.string.alert_badges_empty_completed_badges_headline)
            binding.descriptionText.inVisible()
            binding.actionButton.inVisible()

        } else {
            bind(viewHolder, list[position] as Badge, position)
        }
    }

    override fun bind(holder: ViewHolder, item: Badge, position: Int) {
        val context = holder.itemView.context
        val binding = holder.binding as ItemMyBadgeBinding

        // Margins are derived from the row's position by applyColumnSpanMargin.
        applyColumnSpanMargin(binding.root, position)

        binding.titleText.imageByUrl(item.image)
        binding.subtitleText.text = item.headline.localize()
        // A null completedAt passes an empty string as the date argument, so the footer is still
        // shown with its label.
        binding.footerText.text = localeManager.string(R.string.lbl_badges_completed_date, item.completedAt?.formatToDate(context, false) ?: "")

        // A click passes the badge, its position and titleText to the callback. When no callback
        // was given, the safe call makes clicks do nothing.
        RxViews.clicks(binding.root)
            .subscribe {
                adapterCallback?.onItemClick(item, position, binding.titleText)
            }

        RxViews.clicks(binding.root)
            .subscribe {
                adapterCallback?.onItemClick(item, position, binding.titleText)
            }
    }

    /**
     * Receives badge row clicks. The vararg views are views from the clicked row that are passed
     * along with the item; here that is titleText.
     */
    interface AdapterCallback {
        fun onItemClick(item: Badge, position: Int, vararg view: View)
    }
}
