/*
 * Binds a list of badges in which any item with id -1 becomes an empty-state placeholder row and
 * every other item becomes a badge card. getItemViewType picks the type from the item id, and
 * createBinding inflates the matching layout. onBindViewHolder sends every bind through bindItem,
 * which checks the binding's class. Badge rows go through bindBadge, which is also the path
 * bindView takes. Clicks on a badge card are reported to the fragment with the item and its
 * binding.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import app.adapter.BindingViewHolder
import app.dialog.DateFormats
import app.dialog.setGridMargins
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentPlaceholderBinding
import com.weldavik.app.databinding.ItemMyBadgeBinding
import com.weldavik.app.model.badges.Badge
import com.weldavik.app.view.badges.MyBadgesListFragment
import com.weldavik.app.view.badges.base.BaseBadgesListFragment
import image.loadImage
import locale.currentLocaleName
import resources.ResourceProvider
import util.getDrawable
import com.tormera.ui_utils.extension.makeGone
import extensions.shadowClicks

class BadgesAdapter(
    val stringResolver: ResourceProvider,
    fragment: MyBadgesListFragment
) : BaseBindingAdapter<Badge>() {

    /**
     * Held as the base list fragment type; the click handlers only need its onItemClicked.
     */
    val fragment: BaseBadgesListFragment = fragment

    /**
     * An id of -1 gives type 1 (placeholder), and any other id gives type 2; createBinding must
     * keep the same numbering.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].id) {
            -1 -> 1
            else -> 2
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        viewType: Int,
        parent: ViewGroup
    ): ViewBinding {
        // Type 1 inflates the placeholder layout, and any other type, including 2, inflates the
        // badge card.
        return when (viewType) {
            1 -> FragmentPlaceholderBinding.inflate(inflater, parent, false)
            else -> ItemMyBadgeBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * Bypasses the base class's bind path, so the layout choice in bindItem decides how the row is
     * filled.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun bindItem(holder: BindingViewHolder, position: Int) {
        val context = holder.itemView.context
        // Chooses by the inflated binding, not by the item, so the result always matches what
        // createBinding produced for this view type.
        when (val binding = holder.binding) {
            is FragmentPlaceholderBinding -> with(binding) {
                badgeImageView.setImageDrawable(
                    getDrawable(
                        context,
                        R.drawable.ic_transparent_placeholder
                    )
                )
                secondaryText.text = context.getString(R.string.empty_message)
                // The placeholder layout's body text and continue button are removed, leaving only
                // the image and the empty message.
                bodyTextView.makeGone()
                continueButton.makeGone()
            }
            else -> {
                bindBadge(holder, items[position], position)
            }
        }
    }

    fun bindBadge(holder: BindingViewHolder, item: Badge, position: Int) {
        val context = holder.itemView.context
        with(holder.binding as ItemMyBadgeBinding) {
            setGridMargins(root, position)

            imageView.loadImage(item.image)
            subtitleText.text = item.headline.currentLocaleName()
            // When completedAt is null, null is passed as the date argument to the completion-date
            // string.
            titleText.text = stringResolver.getString(
                R.string.my_badges_complete_date,
                item.completedAt?.let { DateFormats.formatDateByPreference(it, context, false) }
            )

            // The inner content area and the whole card both report the same item and binding to
            // the fragment.
            contentLayout.shadowClicks().subscribe {
                fragment.onItemClicked(item, this)
            }

            root.shadowClicks().subscribe {
                fragment.onItemClicked(item, this)
            }
        }
    }

    /**
     * Delegates to bindBadge, the same badge path bindItem uses for non-placeholder rows.
     */
    override fun bindView(holder: BindingViewHolder, item: Badge, position: Int) {
        with(holder) {
            bindBadge(this, item, position)
        }
    }
}
